package com.va.lottery.data.api;

import app.lottery.api.DashboardApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * The factory keeps only the HTTP client provider, never a built API.
 */
public final class ApiModule_ProvideDashboardApiFactory implements Provider2<DashboardApi> {

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideDashboardApiFactory(Provider2<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideDashboardApiFactory create(Provider2<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDashboardApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static DashboardApi provideDashboardApi(OkHttpClient okHttpClient) {
        DashboardApi api = ApiModule.INSTANCE.provideDashboardApi(okHttpClient);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideDashboardApiFactory create(InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDashboardApiFactory(InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public DashboardApi get() {
        // The client is fetched again on each call.
        return provideDashboardApi(this.okHttpClientProvider.get());
    }
}
