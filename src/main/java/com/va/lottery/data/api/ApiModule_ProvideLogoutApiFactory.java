package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.login.model.LogoutApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Each get() asks the module for a new LogoutApi built from the current Moshi and OkHttpClient.
 * Nothing is cached at this level.
 */
public final class ApiModule_ProvideLogoutApiFactory implements Provider2<LogoutApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public LogoutApi get() {
    // The Moshi provider is called first, then the client provider, following Java's argument
    // order.
    return provideLogoutApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLogoutApiFactory create(InjectionProvider<Moshi> moshiProvider,
      InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory turns InjectionProvider inputs into Provider2 so both overloads share one
    // constructor.
    return new ApiModule_ProvideLogoutApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideLogoutApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLogoutApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static LogoutApi provideLogoutApi(Moshi moshi, OkHttpClient okHttpClient) {
    LogoutApi api = ApiModule.INSTANCE.provideLogoutApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideLogoutApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // A null provider is accepted here and surfaces only on get().
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
