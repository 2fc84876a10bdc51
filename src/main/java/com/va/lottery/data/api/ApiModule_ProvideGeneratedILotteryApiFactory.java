package com.va.lottery.data.api;

import app.lottery.api.ILotteryApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * The factory stores only the HTTP client provider and never caches the built API.
 */
public final class ApiModule_ProvideGeneratedILotteryApiFactory implements Provider2<ILotteryApi> {

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideGeneratedILotteryApiFactory(Provider2<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideGeneratedILotteryApiFactory create(Provider2<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedILotteryApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static ILotteryApi provideGeneratedILotteryApi(OkHttpClient okHttpClient) {
        ILotteryApi api = ApiModule.INSTANCE.provideGeneratedILotteryApi(okHttpClient);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideGeneratedILotteryApiFactory create(InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedILotteryApiFactory(InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public ILotteryApi get() {
        // The client is fetched again on every call.
        return provideGeneratedILotteryApi(this.okHttpClientProvider.get());
    }
}
