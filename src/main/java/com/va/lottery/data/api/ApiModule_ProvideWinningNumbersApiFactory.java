package com.va.lottery.data.api;

import app.lottery.api.WinningNumbersApi;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import okhttp3.OkHttpClient;

import inject.InjectionProvider;

/**
 * Needs only an OkHttpClient and takes no Moshi, unlike its sibling factories. Each get() calls
 * the module again.
 */
public final class ApiModule_ProvideWinningNumbersApiFactory implements Provider2<WinningNumbersApi> {
  private final Provider2<OkHttpClient> okHttpClientProvider;

  @Override
  public WinningNumbersApi get() {
    return provideWinningNumbersApi(okHttpClientProvider.get());
  }

  public static ApiModule_ProvideWinningNumbersApiFactory create(
      InjectionProvider<OkHttpClient> okHttpClientProvider) {
    // InstanceFactory adapts the InjectionProvider so both overloads end in the same constructor.
    return new ApiModule_ProvideWinningNumbersApiFactory(InstanceFactory.create(okHttpClientProvider));
  }

  public static ApiModule_ProvideWinningNumbersApiFactory create(
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideWinningNumbersApiFactory(okHttpClientProvider);
  }

  public static WinningNumbersApi provideWinningNumbersApi(OkHttpClient okHttpClient) {
    WinningNumbersApi api = ApiModule.INSTANCE.provideWinningNumbersApi(okHttpClient);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideWinningNumbersApiFactory(
      Provider2<OkHttpClient> okHttpClientProvider) {
    // The provider is stored without checks, so a null one fails only on get().
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
