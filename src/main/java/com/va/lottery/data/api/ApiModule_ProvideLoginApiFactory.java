package com.va.lottery.data.api;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.squareup.moshi.Moshi;
import com.va.lottery.api.LoginApi;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Each get() builds a LoginApi from a fresh Moshi and OkHttpClient lookup. Nothing is cached here,
 * so any reuse depends on the surrounding scope.
 */
public final class ApiModule_ProvideLoginApiFactory implements Provider2<LoginApi> {
  private final Provider2<Moshi> moshiProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public LoginApi get() {
    // Moshi is fetched before the client because Java evaluates arguments left to right.
    return provideLoginApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLoginApiFactory create(InjectionProvider<Moshi> moshiProvider,
      InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory wraps each InjectionProvider so that both overloads reach the same
    // constructor.
    return new ApiModule_ProvideLoginApiFactory(InstanceFactory.create(moshiProvider), InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideLoginApiFactory create(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLoginApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static LoginApi provideLoginApi(Moshi moshi, OkHttpClient okHttpClient) {
    LoginApi api = ApiModule.INSTANCE.provideLoginApi(moshi, okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideLoginApiFactory(Provider2<Moshi> moshiProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    // Providers are stored without checks, so a null one fails only when get() runs.
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
