/*
 * Creates the GamesDataServiceApi from a Moshi and an OkHttpClient by delegating to
 * provideManualGamesDataServiceApi on ApiModule's shared INSTANCE. The factory stores providers,
 * not instances, so each get() fetches fresh dependencies and runs the module method again. Any
 * reuse of the result has to come from whatever wraps this factory. A null returned by the module
 * is rejected before it leaves the factory.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.games.GamesDataServiceApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideManualGamesDataServiceApiFactory implements Provider<GamesDataServiceApi> {
  /**
   * Read on every get(), and before okHttpClientProvider, because Java evaluates arguments left to
   * right.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public GamesDataServiceApi get() {
    return provideManualGamesDataServiceApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualGamesDataServiceApiFactory create(
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers adapts each javax.inject.Provider into a Provider so both overloads feed the
    // same constructor.
    return new ApiModule_ProvideManualGamesDataServiceApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideManualGamesDataServiceApiFactory create(
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualGamesDataServiceApiFactory(moshiProvider, okHttpClientProvider);
  }

  /**
   * Static so that callers holding ready-made values can skip the providers; get() funnels into it
   * too.
   */
  public static GamesDataServiceApi provideManualGamesDataServiceApi(Moshi moshi,
      OkHttpClient okHttpClient) {
    GamesDataServiceApi api = ApiModule.INSTANCE.provideManualGamesDataServiceApi(moshi, okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideManualGamesDataServiceApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
