/*
 * Supplies a JackpotApi from ApiModule's shared INSTANCE and rejects a null result. The factory
 * holds no state, so create() hands out one shared factory.
 */
package com.va.lottery.data.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.va.lottery.data.api.jackpot.JackpotApi;

public final class ApiModule_ProvideJackpotApiFactory implements Provider<JackpotApi> {
  @Override
  public JackpotApi get() {
    return provideJackpotApi();
  }

  public static ApiModule_ProvideJackpotApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JackpotApi provideJackpotApi() {
    JackpotApi api = ApiModule.INSTANCE.provideJackpotApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  /**
   * INSTANCE is built when create() first touches this holder, and JVM class initialization makes
   * that creation thread-safe.
   */
  public static final class InstanceHolder {
    static final ApiModule_ProvideJackpotApiFactory INSTANCE = new ApiModule_ProvideJackpotApiFactory();

    private InstanceHolder() {}
  }
}
