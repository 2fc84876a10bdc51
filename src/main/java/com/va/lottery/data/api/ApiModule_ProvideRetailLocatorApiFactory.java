/*
 * Provides a RetailLocatorApi for injection, built by ApiModule's shared INSTANCE from a Moshi and
 * an OkHttpClient. The factory keeps only the two providers; get() reads both and passes them to
 * the static provideRetailLocatorApi. That method returns the module's result after a null check.
 * Nothing is cached here, so repeated get() calls repeat the module call.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.retail_locator.RetailLocatorApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideRetailLocatorApiFactory implements Provider<RetailLocatorApi> {
  /**
   * Resolved on every get(), before the OkHttpClient provider.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public RetailLocatorApi get() {
    return provideRetailLocatorApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetailLocatorApiFactory create(
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers adapts each javax.inject.Provider so both overloads share one constructor.
    return new ApiModule_ProvideRetailLocatorApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideRetailLocatorApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetailLocatorApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static RetailLocatorApi provideRetailLocatorApi(Moshi moshi, OkHttpClient okHttpClient) {
    RetailLocatorApi api = ApiModule.INSTANCE.provideRetailLocatorApi(moshi, okHttpClient);
    // A null from the module becomes a NullPointerException here, so injected RetailLocatorApi
    // values are never null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideRetailLocatorApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
