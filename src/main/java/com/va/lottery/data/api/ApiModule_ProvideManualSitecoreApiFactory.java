/*
 * Makes a SitecoreApi from Moshi and OkHttpClient by calling provideManualSitecoreApi on
 * ApiModule's shared INSTANCE. get() resolves both stored providers each time it runs, Moshi first
 * and then the client. It passes the values to the static provideManualSitecoreApi, which fails
 * with NullPointerException if the module returns null. The factory caches no result.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.sitecore.SitecoreApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideManualSitecoreApiFactory implements Provider<SitecoreApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public SitecoreApi get() {
    return provideManualSitecoreApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideManualSitecoreApiFactory create(
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers adapts the javax.inject.Provider inputs so both overloads share the constructor.
    return new ApiModule_ProvideManualSitecoreApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  /**
   * Takes Dagger's Provider type, so the arguments go straight into the constructor unwrapped.
   */
  public static ApiModule_ProvideManualSitecoreApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideManualSitecoreApiFactory(moshiProvider, okHttpClientProvider);
  }

  /**
   * Public and static so a caller holding concrete Moshi and OkHttpClient values can obtain the
   * API without a factory.
   */
  public static SitecoreApi provideManualSitecoreApi(Moshi moshi, OkHttpClient okHttpClient) {
    SitecoreApi api = ApiModule.INSTANCE.provideManualSitecoreApi(moshi, okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideManualSitecoreApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
