package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.tickets.TicketsApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Each get() calls the module with the current Moshi and OkHttpClient. Nothing is cached here, so
 * any reuse depends on outside scoping.
 */
public final class ApiModule_ProvideTicketsApiFactory implements Provider2<TicketsApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public TicketsApi get() {
    // Moshi is obtained before the client because Java evaluates arguments left to right.
    return provideTicketsApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideTicketsApiFactory create(InjectionProvider<Moshi> moshiProvider,
      InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory adapts both InjectionProvider inputs so both overloads share the
    // constructor.
    return new ApiModule_ProvideTicketsApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideTicketsApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideTicketsApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static TicketsApi provideTicketsApi(Moshi moshi, OkHttpClient okHttpClient) {
    TicketsApi api = ApiModule.INSTANCE.provideTicketsApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideTicketsApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // A null provider is accepted here and fails only at get().
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
