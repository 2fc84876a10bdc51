package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.games.GamesDataServiceApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Supplies the GamesDataServiceApi that other bindings can take as their manual variant. Each
 * get() calls the module again, so there is no caching here.
 */
public final class ApiModule_ProvideManualGamesDataServiceApiFactory implements Provider2<GamesDataServiceApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public GamesDataServiceApi get() {
    // Moshi is resolved before the client because Java evaluates arguments left to right.
    return provideManualGamesDataServiceApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualGamesDataServiceApiFactory create(
      InjectionProvider<Moshi> moshiProvider, InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory adapts each InjectionProvider into a Provider2 so both overloads feed the
    // same constructor.
    return new ApiModule_ProvideManualGamesDataServiceApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideManualGamesDataServiceApiFactory create(
      Provider2<Moshi> moshiProvider, Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualGamesDataServiceApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static GamesDataServiceApi provideManualGamesDataServiceApi(Moshi moshi,
      OkHttpClient okHttpClient) {
    GamesDataServiceApi api = ApiModule.INSTANCE.provideManualGamesDataServiceApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideManualGamesDataServiceApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // Providers are kept as given, so a null one fails only at get().
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
