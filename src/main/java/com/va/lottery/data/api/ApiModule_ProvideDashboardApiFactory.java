/*
 * Supplies a DashboardApi made from an OkHttpClient. get reads the client provider and passes the
 * value to the static provideDashboardApi, which asks the ApiModule singleton and fails on a null
 * result.
 */
package com.va.lottery.data.api;

import app.lottery.api.DashboardApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideDashboardApiFactory implements Provider<DashboardApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideDashboardApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideDashboardApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDashboardApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static DashboardApi provideDashboardApi(OkHttpClient okHttpClient) {
        DashboardApi api = ApiModule.INSTANCE.provideDashboardApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Wraps the javax provider with Providers.asDaggerProvider, so both overloads build the same
     * kind of factory.
     */
    public static ApiModule_ProvideDashboardApiFactory create(javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDashboardApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * There is no caching here: each get builds through the module again.
     */
    @Override
    public DashboardApi get() {
        return provideDashboardApi(this.okHttpClientProvider.get());
    }
}
