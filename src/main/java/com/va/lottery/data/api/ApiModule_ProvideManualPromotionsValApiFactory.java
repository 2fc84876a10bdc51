package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.promos.PromotionsValApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Feeds the manualPromotionsValApiProvider slot of ApiModule_ProvidePromotionsValApiFactory. Each
 * get() asks the module again, so any sharing depends on scoping outside this class.
 */
public final class ApiModule_ProvideManualPromotionsValApiFactory implements Provider2<PromotionsValApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public PromotionsValApi get() {
    // Java evaluates arguments left to right, so Moshi is obtained before the client.
    return provideManualPromotionsValApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualPromotionsValApiFactory create(
      InjectionProvider<Moshi> moshiProvider, InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory wraps InjectionProvider inputs so both overloads end in the same
    // constructor.
    return new ApiModule_ProvideManualPromotionsValApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideManualPromotionsValApiFactory create(
      Provider2<Moshi> moshiProvider, Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualPromotionsValApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static PromotionsValApi provideManualPromotionsValApi(Moshi moshi,
      OkHttpClient okHttpClient) {
    PromotionsValApi api = ApiModule.INSTANCE.provideManualPromotionsValApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideManualPromotionsValApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // Providers are stored unchecked, so a null one fails only at get().
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
