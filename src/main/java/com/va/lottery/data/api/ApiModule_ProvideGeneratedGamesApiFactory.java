package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * The factory stores only the HTTP client provider and keeps no built API.
 */
public final class ApiModule_ProvideGeneratedGamesApiFactory implements Provider2<DrawGamesApi> {

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideGeneratedGamesApiFactory(Provider2<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideGeneratedGamesApiFactory create(Provider2<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedGamesApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static DrawGamesApi provideGeneratedGamesApi(OkHttpClient okHttpClient) {
        DrawGamesApi api = ApiModule.INSTANCE.provideGeneratedGamesApi(okHttpClient);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideGeneratedGamesApiFactory create(InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedGamesApiFactory(InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public DrawGamesApi get() {
        // The client is fetched again on every call.
        return provideGeneratedGamesApi(this.okHttpClientProvider.get());
    }
}
