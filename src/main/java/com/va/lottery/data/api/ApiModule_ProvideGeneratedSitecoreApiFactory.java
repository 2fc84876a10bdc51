package com.va.lottery.data.api;

import app.lottery.api.SitecoreGamesApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * The factory stores only the HTTP client provider and never caches the built API.
 */
public final class ApiModule_ProvideGeneratedSitecoreApiFactory implements Provider2<SitecoreGamesApi> {

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideGeneratedSitecoreApiFactory(Provider2<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideGeneratedSitecoreApiFactory create(Provider2<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedSitecoreApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static SitecoreGamesApi provideGeneratedSitecoreApi(OkHttpClient okHttpClient) {
        SitecoreGamesApi api = ApiModule.INSTANCE.provideGeneratedSitecoreApi(okHttpClient);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideGeneratedSitecoreApiFactory create(InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedSitecoreApiFactory(InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public SitecoreGamesApi get() {
        // The client is fetched again on every call.
        return provideGeneratedSitecoreApi(this.okHttpClientProvider.get());
    }
}
