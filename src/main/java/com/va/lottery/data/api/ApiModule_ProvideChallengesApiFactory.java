package com.va.lottery.data.api;

import app.lottery.api.LoyaltyApi2;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * The factory stores only the HTTP client provider and no built API.
 */
public final class ApiModule_ProvideChallengesApiFactory implements Provider2<LoyaltyApi2> {

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideChallengesApiFactory(Provider2<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiModule_ProvideChallengesApiFactory create(Provider2<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideChallengesApiFactory(okHttpClientProvider);
    }

    /**
     * Delegates to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static LoyaltyApi2 provideChallengesApi(OkHttpClient okHttpClient) {
        LoyaltyApi2 api = ApiModule.INSTANCE.provideChallengesApi(okHttpClient);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideChallengesApiFactory create(InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProvideChallengesApiFactory(InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public LoyaltyApi2 get() {
        // The client is fetched again on each call.
        return provideChallengesApi(this.okHttpClientProvider.get());
    }
}
