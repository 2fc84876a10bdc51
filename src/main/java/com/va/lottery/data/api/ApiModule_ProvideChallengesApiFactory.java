/*
 * Supplies a ChallengesApi made from an OkHttpClient. get takes a client from the stored provider
 * and passes it to the static provideChallengesApi, which delegates to the ApiModule singleton and
 * fails on a null result.
 */
package com.va.lottery.data.api;

import app.lottery.api.ChallengesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;


public final class ApiModule_ProvideChallengesApiFactory implements Provider<ChallengesApi> {

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideChallengesApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideChallengesApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideChallengesApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static ChallengesApi provideChallengesApi(OkHttpClient okHttpClient) {
        ChallengesApi api = ApiModule.INSTANCE.provideChallengesApi(okHttpClient);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts the javax provider so the factory stores the same provider type as the other create
     * overload.
     */
    public static ApiModule_ProvideChallengesApiFactory create(javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideChallengesApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    /**
     * Calls the module again on every get, because this factory does not cache the api.
     */
    @Override
    public ChallengesApi get() {
        return provideChallengesApi(this.okHttpClientProvider.get());
    }
}
