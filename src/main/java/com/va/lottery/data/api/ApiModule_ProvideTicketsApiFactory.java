/*
 * Hands out a TicketsApi that ApiModule's shared INSTANCE constructs from a Moshi and an
 * OkHttpClient. get() pulls a value from each stored provider and forwards both to the static
 * provideTicketsApi, the one path into the module, which rejects a null result. Both create
 * overloads and the public constructor end with the same two providers in place.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.tickets.TicketsApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideTicketsApiFactory implements Provider<TicketsApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public TicketsApi get() {
    // Each call fetches fresh dependencies and calls the module again; the factory keeps no
    // previous TicketsApi.
    return provideTicketsApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideTicketsApiFactory create(javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers adapts both javax.inject.Provider inputs so both overloads share the
    // constructor.
    return new ApiModule_ProvideTicketsApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideTicketsApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideTicketsApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static TicketsApi provideTicketsApi(Moshi moshi, OkHttpClient okHttpClient) {
    TicketsApi api = ApiModule.INSTANCE.provideTicketsApi(moshi, okHttpClient);
    // A null TicketsApi fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideTicketsApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
