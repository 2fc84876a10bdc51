/*
 * Supplies the default OkHttpClient from ApiModule's shared INSTANCE and refuses a null result. It
 * needs no inputs, so create() returns one shared, stateless factory.
 */
package com.va.lottery.data.api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesDefaultOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Each get() calls the module again; any sharing of one client must come from whatever wraps
    // this factory.
    return providesDefaultOkHttpClient();
  }

  public static ApiModule_ProvidesDefaultOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providesDefaultOkHttpClient() {
    OkHttpClient client = ApiModule.INSTANCE.providesDefaultOkHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    static final ApiModule_ProvidesDefaultOkHttpClientFactory INSTANCE = new ApiModule_ProvidesDefaultOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
