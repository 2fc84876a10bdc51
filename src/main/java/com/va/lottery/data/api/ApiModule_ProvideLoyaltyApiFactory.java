package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.loyalty.LoyaltyApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Each get() calls the module with a Moshi and an OkHttpClient, so each call can yield a separate
 * LoyaltyApi unless the caller scopes it.
 */
public final class ApiModule_ProvideLoyaltyApiFactory implements Provider2<LoyaltyApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public LoyaltyApi get() {
    // Arguments are resolved left to right, so Moshi is obtained before the client.
    return provideLoyaltyApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLoyaltyApiFactory create(InjectionProvider<Moshi> moshiProvider,
      InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // The InjectionProvider overload adapts both inputs through InstanceFactory before
    // construction.
    return new ApiModule_ProvideLoyaltyApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideLoyaltyApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLoyaltyApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static LoyaltyApi provideLoyaltyApi(Moshi moshi, OkHttpClient okHttpClient) {
    LoyaltyApi api = ApiModule.INSTANCE.provideLoyaltyApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideLoyaltyApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // Nothing is validated here, so a null provider shows up only when get() is invoked.
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
