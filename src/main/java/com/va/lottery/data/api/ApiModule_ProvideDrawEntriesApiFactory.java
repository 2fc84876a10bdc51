package com.va.lottery.data.api;

import app.lottery.api.DrawEntriesApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * The factory stores only the HTTP client provider and keeps no built API.
 */
public final class ApiModule_ProvideDrawEntriesApiFactory implements Provider2<DrawEntriesApi> {

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideDrawEntriesApiFactory(Provider2<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideDrawEntriesApiFactory create(Provider2<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDrawEntriesApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static DrawEntriesApi provideDrawEntriesApi(OkHttpClient okHttpClient) {
        DrawEntriesApi api = ApiModule.INSTANCE.provideDrawEntriesApi(okHttpClient);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideDrawEntriesApiFactory create(InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideDrawEntriesApiFactory(InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public DrawEntriesApi get() {
        // The client is fetched again on every call.
        return provideDrawEntriesApi(this.okHttpClientProvider.get());
    }
}
