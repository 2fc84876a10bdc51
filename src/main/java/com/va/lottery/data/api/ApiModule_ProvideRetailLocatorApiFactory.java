package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.retail_locator.RetailLocatorApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Each get() resolves a Moshi and an OkHttpClient and asks the module for a RetailLocatorApi
 * again. This class keeps no instance between calls.
 */
public final class ApiModule_ProvideRetailLocatorApiFactory implements Provider2<RetailLocatorApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public RetailLocatorApi get() {
    // Moshi is fetched first, then the client, following Java's left-to-right argument order.
    return provideRetailLocatorApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetailLocatorApiFactory create(
      InjectionProvider<Moshi> moshiProvider, InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory adapts each InjectionProvider so both overloads share one constructor.
    return new ApiModule_ProvideRetailLocatorApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideRetailLocatorApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetailLocatorApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static RetailLocatorApi provideRetailLocatorApi(Moshi moshi, OkHttpClient okHttpClient) {
    RetailLocatorApi api = ApiModule.INSTANCE.provideRetailLocatorApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideRetailLocatorApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // Nothing is validated here, so a null provider fails only when get() is called.
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
