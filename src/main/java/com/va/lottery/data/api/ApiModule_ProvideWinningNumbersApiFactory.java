/*
 * Supplies a WinningNumbersApi built by ApiModule's shared INSTANCE from an OkHttpClient alone,
 * without the Moshi taken by the other API factories here. get() resolves the client provider and
 * passes it to the static provideWinningNumbersApi, which checks the result for null.
 */
package com.va.lottery.data.api;

import app.lottery.api.WinningNumbersApi;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideWinningNumbersApiFactory implements Provider<WinningNumbersApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public WinningNumbersApi get() {
    // The client is fetched anew on each call and the module method runs each time; no result is
    // kept.
    return provideWinningNumbersApi(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideWinningNumbersApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers adapts the javax.inject.Provider so both overloads end in the same constructor.
    return new ApiModule_ProvideWinningNumbersApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiModule_ProvideWinningNumbersApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideWinningNumbersApiFactory(okHttpClientProvider);
  }

  public static WinningNumbersApi provideWinningNumbersApi(OkHttpClient okHttpClient) {
    WinningNumbersApi api = ApiModule.INSTANCE.provideWinningNumbersApi(okHttpClient);
    // Null from the module throws NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideWinningNumbersApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
