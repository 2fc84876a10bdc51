package com.va.lottery.data.api;

import androidx.lifecycle.o_2;

import com.va.lottery.data.api.foresee.ForeSeeConfigApi;

import nb.w_2;

import s4.f0_2;

import x7.a_2;

public final class ApiModule_ProvideForeSeeConfigApiFactory implements a_2<ForeSeeConfigApi> {
  private final a_2<f0_2> moshiProvider;

  private final a_2<w_2> okHttpClientProvider;

  public ApiModule_ProvideForeSeeConfigApiFactory(a_2<f0_2> moshiProvider,
      a_2<w_2> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ForeSeeConfigApi get() {
    // Each get() pulls fresh values from both providers and builds a new api; nothing is cached
    // here.
    return provideForeSeeConfigApi(moshiProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static ApiModule_ProvideForeSeeConfigApiFactory create(a_2<f0_2> moshiProvider,
      a_2<w_2> okHttpClientProvider) {
    return new ApiModule_ProvideForeSeeConfigApiFactory(moshiProvider, okHttpClientProvider);
  }

  public static ForeSeeConfigApi provideForeSeeConfigApi(f0_2 moshi, w_2 okHttpClient) {
    ForeSeeConfigApi api = ApiModule.INSTANCE.provideForeSeeConfigApi(moshi, okHttpClient);
    o_2.e(api);
    return api;
  }
}
