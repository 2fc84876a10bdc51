package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.sitecore.SitecoreApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Feeds the manualSitecoreApiProvider slot of ApiModule_ProvideSitecoreApiFactory. Each get()
 * resolves its inputs and calls the module again.
 */
public final class ApiModule_ProvideManualSitecoreApiFactory implements Provider2<SitecoreApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public SitecoreApi get() {
    // Moshi is resolved before the client, per Java's argument order.
    return provideManualSitecoreApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualSitecoreApiFactory create(
      InjectionProvider<Moshi> moshiProvider, InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory adapts the InjectionProvider inputs so both overloads share the constructor.
    return new ApiModule_ProvideManualSitecoreApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideManualSitecoreApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualSitecoreApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static SitecoreApi provideManualSitecoreApi(Moshi moshi, OkHttpClient okHttpClient) {
    SitecoreApi api = ApiModule.INSTANCE.provideManualSitecoreApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideManualSitecoreApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // No null check is made here, so a missing provider shows up only when get() runs.
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
