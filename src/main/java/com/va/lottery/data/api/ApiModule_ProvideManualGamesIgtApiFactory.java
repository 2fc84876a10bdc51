/*
 * Provides a GamesIgtApi built by ApiModule's shared INSTANCE from Moshi and OkHttpClient values.
 * get() resolves the two stored providers and passes the results to the static
 * provideManualGamesIgtApi, which checks that the module did not return null. The factory caches
 * nothing, so each get() yields whatever the module returns on a fresh call.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.games.GamesIgtApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideManualGamesIgtApiFactory implements Provider<GamesIgtApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public GamesIgtApi get() {
    return provideManualGamesIgtApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualGamesIgtApiFactory create(
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Both javax.inject.Provider inputs are adapted by Providers so this overload and the next
    // share one constructor.
    return new ApiModule_ProvideManualGamesIgtApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  /**
   * This overload takes Dagger's Provider type directly and stores the arguments as given.
   */
  public static ApiModule_ProvideManualGamesIgtApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualGamesIgtApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static GamesIgtApi provideManualGamesIgtApi(Moshi moshi, OkHttpClient okHttpClient) {
    GamesIgtApi api = ApiModule.INSTANCE.provideManualGamesIgtApi(moshi, okHttpClient);
    // A null result throws NullPointerException here instead of flowing to code that injects
    // GamesIgtApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideManualGamesIgtApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
