/*
 * Builds a LoginApi for dependency injection from a Moshi instance and an OkHttpClient, both
 * pulled from stored providers. get() reads both providers and passes the values to the static
 * provideLoginApi. That method delegates to ApiModule's shared INSTANCE and rejects a null result.
 * The two create overloads differ only in the provider type they accept.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.login.LoginApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideLoginApiFactory implements Provider<LoginApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public LoginApi get() {
    // Nothing is cached here: each get() reads both providers again and asks the module for a new
    // result, and the Moshi provider is read first.
    return provideLoginApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLoginApiFactory create(javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers wraps each javax.inject.Provider so that both overloads reach the same
    // constructor.
    return new ApiModule_ProvideLoginApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideLoginApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLoginApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static LoginApi provideLoginApi(Moshi moshi, OkHttpClient okHttpClient) {
    LoginApi api = ApiModule.INSTANCE.provideLoginApi(moshi, okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideLoginApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
