package com.va.lottery.feature.loyalty;

import app.lottery.api.DrawEntriesApi;
import app.lottery.api.LoyaltyApi2;

import a4.d_2;
import a4.e_2;

import app.util.random.DataStore;

import dispatchers.DispatcherProvider;

import com.va.lottery.data.api.loyalty.LoyaltyApi;

/**
 * Builds a LoyaltyRepositoryImpl from six providers. Nothing is cached here, so every get
 * constructs a new repository.
 */
public final class LoyaltyRepositoryImpl_Factory implements d_2 {
    private final d_2<DataStore> datastoreProvider;
    private final d_2<LoyaltyApi> loyaltyApiProvider;
    /**
     * Holds the LoyaltyApi2 dependency passed on as challengesApi, a different type from the
     * LoyaltyApi in loyaltyApiProvider.
     */
    private final d_2<LoyaltyApi2> challengesApiProvider;
    private final d_2<DrawEntriesApi> drawEntriesApiProvider;
    private final d_2<LoyaltyTokenManager> tokenManagerProvider;
    private final d_2<DispatcherProvider> dispatcherProvider;

    public static LoyaltyRepositoryImpl_Factory create(w4.a_2<DataStore> datastoreProvider, w4.a_2<LoyaltyApi> loyaltyApiProvider, w4.a_2<LoyaltyApi2> challengesApiProvider, w4.a_2<DrawEntriesApi> drawEntriesApiProvider, w4.a_2<LoyaltyTokenManager> tokenManagerProvider, w4.a_2<DispatcherProvider> dispatcherProvider) {
        return new LoyaltyRepositoryImpl_Factory(e_2.a(datastoreProvider), e_2.a(loyaltyApiProvider), e_2.a(challengesApiProvider), e_2.a(drawEntriesApiProvider), e_2.a(tokenManagerProvider), e_2.a(dispatcherProvider));
    }

    public static LoyaltyRepositoryImpl_Factory create(d_2<DataStore> datastoreProvider, d_2<LoyaltyApi> loyaltyApiProvider, d_2<LoyaltyApi2> challengesApiProvider, d_2<DrawEntriesApi> drawEntriesApiProvider, d_2<LoyaltyTokenManager> tokenManagerProvider, d_2<DispatcherProvider> dispatcherProvider) {
        return new LoyaltyRepositoryImpl_Factory(datastoreProvider, loyaltyApiProvider, challengesApiProvider, drawEntriesApiProvider, tokenManagerProvider, dispatcherProvider);
    }

    @Override
    public LoyaltyRepositoryImpl get() {
        // Java evaluates these gets left to right. If one throws, the later providers are never
        // asked and no repository is built.
        return newInstance(this.datastoreProvider.get(), this.loyaltyApiProvider.get(), this.challengesApiProvider.get(), this.drawEntriesApiProvider.get(), this.tokenManagerProvider.get(), this.dispatcherProvider.get());
    }

    public LoyaltyRepositoryImpl_Factory(d_2<DataStore> datastoreProvider, d_2<LoyaltyApi> loyaltyApiProvider, d_2<LoyaltyApi2> challengesApiProvider, d_2<DrawEntriesApi> drawEntriesApiProvider, d_2<LoyaltyTokenManager> tokenManagerProvider, d_2<DispatcherProvider> dispatcherProvider) {
        this.datastoreProvider = datastoreProvider;
        this.loyaltyApiProvider = loyaltyApiProvider;
        this.challengesApiProvider = challengesApiProvider;
        this.drawEntriesApiProvider = drawEntriesApiProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Takes values that are already resolved, so it can build a repository without any provider.
     */
    public static LoyaltyRepositoryImpl newInstance(DataStore datastore, LoyaltyApi loyaltyApi, LoyaltyApi2 challengesApi, DrawEntriesApi drawEntriesApi, LoyaltyTokenManager tokenManager, DispatcherProvider dispatcherProvider) {
        LoyaltyRepositoryImpl loyaltyRepositoryImpl = new LoyaltyRepositoryImpl(datastore, loyaltyApi, challengesApi, drawEntriesApi, tokenManager, dispatcherProvider);
        return loyaltyRepositoryImpl;
    }
}
