/*
 * Supplies the middleware OkHttpClient to Dagger by calling providesMiddlewareOkHttpClient on the
 * ApiModule singleton. The factory holds no state, so one shared instance serves every caller.
 */
package com.va.lottery.data.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesMiddlewareOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return providesMiddlewareOkHttpClient();
  }

  public static ApiModule_ProvidesMiddlewareOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providesMiddlewareOkHttpClient() {
    // Each call asks the module again. checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesMiddlewareOkHttpClient());
  }

  public static final class InstanceHolder {
    static final ApiModule_ProvidesMiddlewareOkHttpClientFactory INSTANCE = new ApiModule_ProvidesMiddlewareOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
