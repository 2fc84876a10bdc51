/*
 * Supplies a LogoutApi to the injection graph, built by ApiModule's shared INSTANCE from a Moshi
 * and an OkHttpClient. The factory keeps providers rather than values, so dependencies are
 * resolved at each get(). get() then feeds them to the static provideLogoutApi, which can also be
 * called directly with ready values.
 */
package com.va.lottery.data.api;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.login.model.LogoutApi;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideLogoutApiFactory implements Provider<LogoutApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public LogoutApi get() {
    return provideLogoutApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideLogoutApiFactory create(javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers turns javax.inject.Provider inputs into Provider so both overloads share one
    // constructor.
    return new ApiModule_ProvideLogoutApiFactory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  /**
   * Accepts Dagger's own Provider type, so the inputs are stored without wrapping.
   */
  public static ApiModule_ProvideLogoutApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideLogoutApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static LogoutApi provideLogoutApi(Moshi moshi, OkHttpClient okHttpClient) {
    LogoutApi api = ApiModule.INSTANCE.provideLogoutApi(moshi, okHttpClient);
    // A null from the module stops here with a NullPointerException instead of reaching the
    // classes that inject LogoutApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideLogoutApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }
}
