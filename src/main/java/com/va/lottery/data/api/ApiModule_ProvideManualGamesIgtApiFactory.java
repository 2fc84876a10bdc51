package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.games.GamesIgtApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Supplies the manual GamesIgtApi. Each get() resolves a Moshi and an OkHttpClient and calls the
 * module anew, with nothing cached.
 */
public final class ApiModule_ProvideManualGamesIgtApiFactory implements Provider2<GamesIgtApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public GamesIgtApi get() {
    // Moshi is fetched first, then the client, following Java's left-to-right argument evaluation.
    return provideManualGamesIgtApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualGamesIgtApiFactory create(
      InjectionProvider<Moshi> moshiProvider, InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // Both InjectionProvider inputs are adapted by InstanceFactory so this overload and the next
    // share one constructor.
    return new ApiModule_ProvideManualGamesIgtApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideManualGamesIgtApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualGamesIgtApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static GamesIgtApi provideManualGamesIgtApi(Moshi moshi, OkHttpClient okHttpClient) {
    GamesIgtApi api = ApiModule.INSTANCE.provideManualGamesIgtApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideManualGamesIgtApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // A null provider is not rejected here and fails only on get().
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
