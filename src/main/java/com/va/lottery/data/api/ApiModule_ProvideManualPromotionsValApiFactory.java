/*
 * Yields a PromotionsValApi made by ApiModule's shared INSTANCE from a Moshi and an OkHttpClient.
 * Dependencies are kept as providers and resolved only when get() runs, which then calls the
 * static provideManualPromotionsValApi. That method is the single place that talks to the module
 * and enforces a non-null result. Both create overloads and the public constructor produce
 * equivalent factories.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.promos.PromotionsValApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideManualPromotionsValApiFactory implements Provider<PromotionsValApi> {
  /**
   * Only read inside get(); keeping a provider rather than a Moshi delays resolving it until a
   * PromotionsValApi is asked for.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public PromotionsValApi get() {
    return provideManualPromotionsValApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualPromotionsValApiFactory create(
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers wraps javax.inject.Provider inputs so both overloads end in the same
    // constructor.
    return new ApiModule_ProvideManualPromotionsValApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideManualPromotionsValApiFactory create(
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualPromotionsValApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static PromotionsValApi provideManualPromotionsValApi(Moshi moshi,
      OkHttpClient okHttpClient) {
    PromotionsValApi api = ApiModule.INSTANCE.provideManualPromotionsValApi(moshi, okHttpClient);
    // Throws NullPointerException on a null module result.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideManualPromotionsValApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
