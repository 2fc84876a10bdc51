/*
 * Supplies a SitecoreGamesApi made from an OkHttpClient. get takes a client from the stored
 * provider and passes it to the static provideGeneratedSitecoreApi, which delegates to the
 * ApiModule singleton and fails on a null result.
 */
package com.va.lottery.data.api;

import app.lottery.api.SitecoreGamesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideGeneratedSitecoreApiFactory implements Provider<SitecoreGamesApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideGeneratedSitecoreApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideGeneratedSitecoreApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedSitecoreApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static SitecoreGamesApi provideGeneratedSitecoreApi(OkHttpClient okHttpClient) {
        SitecoreGamesApi api = ApiModule.INSTANCE.provideGeneratedSitecoreApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Wraps the javax provider with Providers.asDaggerProvider, so either overload yields the same
     * kind of factory.
     */
    public static ApiModule_ProvideGeneratedSitecoreApiFactory create(javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedSitecoreApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * A new call to the module happens on every get, because this factory holds no cached api.
     */
    @Override
    public SitecoreGamesApi get() {
        return provideGeneratedSitecoreApi(this.okHttpClientProvider.get());
    }
}
