/*
 * Supplies a ForeSeeConfigApi to dependency injection by pulling a Moshi instance and an
 * OkHttpClient from their providers and passing both to the ApiModule singleton's provide method,
 * whose result must be non-null before it is returned.
 */
package com.va.lottery.data.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.va.lottery.data.api.foresee.ForeSeeConfigApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideForeSeeConfigApiFactory implements Provider<ForeSeeConfigApi> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideForeSeeConfigApiFactory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ForeSeeConfigApi get() {
    // Both providers are queried on every call and nothing is stored here, so whether the same API
    // object comes back depends on the providers and the module.
    return provideForeSeeConfigApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideForeSeeConfigApiFactory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideForeSeeConfigApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static ForeSeeConfigApi provideForeSeeConfigApi(Moshi moshi, OkHttpClient okHttpClient) {
    ForeSeeConfigApi api = ApiModule.INSTANCE.provideForeSeeConfigApi(moshi, okHttpClient);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
