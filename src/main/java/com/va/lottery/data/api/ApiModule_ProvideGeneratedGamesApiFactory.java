/*
 * Supplies a DrawGamesApi made from an OkHttpClient. get reads the client provider and passes the
 * value to the static provideGeneratedGamesApi, which delegates to the ApiModule singleton and
 * fails on a null result.
 */
package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideGeneratedGamesApiFactory implements Provider<DrawGamesApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideGeneratedGamesApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideGeneratedGamesApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedGamesApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static DrawGamesApi provideGeneratedGamesApi(OkHttpClient okHttpClient) {
        DrawGamesApi api = ApiModule.INSTANCE.provideGeneratedGamesApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts the javax provider so that both overloads store the same provider type.
     */
    public static ApiModule_ProvideGeneratedGamesApiFactory create(javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedGamesApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * The module is asked again on every get, since this factory holds no cached api.
     */
    @Override
    public DrawGamesApi get() {
        return provideGeneratedGamesApi(this.okHttpClientProvider.get());
    }
}
