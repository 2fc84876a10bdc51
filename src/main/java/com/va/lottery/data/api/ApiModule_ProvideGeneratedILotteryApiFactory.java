/*
 * Supplies an ILotteryApi made from an OkHttpClient. get reads the client provider and passes the
 * value to the static provideGeneratedILotteryApi, which delegates to the ApiModule singleton and
 * fails on a null result.
 */
package com.va.lottery.data.api;

import app.lottery.api.ILotteryApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideGeneratedILotteryApiFactory implements Provider<ILotteryApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideGeneratedILotteryApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideGeneratedILotteryApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedILotteryApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static ILotteryApi provideGeneratedILotteryApi(OkHttpClient okHttpClient) {
        ILotteryApi api = ApiModule.INSTANCE.provideGeneratedILotteryApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts the javax provider, so the factory stores the same provider type as the other
     * overload.
     */
    public static ApiModule_ProvideGeneratedILotteryApiFactory create(javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideGeneratedILotteryApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * Every get builds through the module again, because nothing is cached in this factory.
     */
    @Override
    public ILotteryApi get() {
        return provideGeneratedILotteryApi(this.okHttpClientProvider.get());
    }
}
