/*
 * Produces a LoyaltyApi for injection: the stored Moshi and OkHttpClient providers are read on
 * each get(), and their values go to provideLoyaltyApi. That static method hands them to
 * ApiModule's shared INSTANCE and checks that the result is not null. Either create overload, or
 * the public constructor, yields a factory holding the same two providers.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.loyalty.LoyaltyApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideLoyaltyApiFactory implements Provider<LoyaltyApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public LoyaltyApi get() {
    // Java evaluates the arguments left to right, so the Moshi value is fetched before the
    // OkHttpClient.
    return provideLoyaltyApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLoyaltyApiFactory create(javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // The javax.inject.Provider overload adapts both inputs through Providers before
    // construction.
    return new ApiModule_ProvideLoyaltyApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideLoyaltyApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLoyaltyApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static LoyaltyApi provideLoyaltyApi(Moshi moshi, OkHttpClient okHttpClient) {
    LoyaltyApi api = ApiModule.INSTANCE.provideLoyaltyApi(moshi, okHttpClient);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideLoyaltyApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
