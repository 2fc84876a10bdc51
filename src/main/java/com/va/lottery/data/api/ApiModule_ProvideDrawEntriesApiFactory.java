/*
 * Supplies a DrawEntriesApi made from an OkHttpClient. get reads the client provider and hands the
 * value to the static provideDrawEntriesApi, which delegates to the ApiModule singleton and fails
 * on a null result.
 */
package com.va.lottery.data.api;

import app.lottery.api.DrawEntriesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideDrawEntriesApiFactory implements Provider<DrawEntriesApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideDrawEntriesApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideDrawEntriesApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDrawEntriesApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static DrawEntriesApi provideDrawEntriesApi(OkHttpClient okHttpClient) {
        DrawEntriesApi api = ApiModule.INSTANCE.provideDrawEntriesApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts the javax provider so the stored field has one provider type whichever overload is
     * used.
     */
    public static ApiModule_ProvideDrawEntriesApiFactory create(javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDrawEntriesApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * Asks the module for a new result on every get, because nothing is cached in this factory.
     */
    @Override
    public DrawEntriesApi get() {
        return provideDrawEntriesApi(this.okHttpClientProvider.get());
    }
}
