/*
 * Supplies a GamesValApi to Dagger: get() takes a Moshi and an OkHttpClient from the stored
 * providers and passes them to ApiModule.INSTANCE.provideGamesVALotteryListApi. Nothing is cached,
 * so each get() calls the module again.
 */
package com.va.lottery.data.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.games.GamesValApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGamesVALotteryListApiFactory implements Provider<GamesValApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideGamesVALotteryListApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GamesValApi get() {
    return provideGamesVALotteryListApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideGamesVALotteryListApiFactory create(
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideGamesVALotteryListApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static GamesValApi provideGamesVALotteryListApi(Moshi moshi, OkHttpClient client) {
    // A null from the module fails here, through Dagger's Preconditions check, instead of being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGamesVALotteryListApi(moshi, client));
  }

  /**
   * Overload for javax.inject providers, which are wrapped by Providers.asDaggerProvider so that
   * both provider kinds reach the same constructor.
   */
  public static ApiModule_ProvideGamesVALotteryListApiFactory create(
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideGamesVALotteryListApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }
}
