/*
 * Builds LoyaltyRepositoryImpl objects from six dependencies held as providers: a DataStore, the
 * loyalty, challenges and draw-entries APIs, a LoyaltyTokenManager and a DispatcherProvider.
 * Either create overload or the constructor stores the providers, and get() pulls one value from
 * each and passes them to newInstance, which runs the constructor. Because newInstance is static,
 * callers that already hold the dependencies can build a repository without any providers.
 */
package com.va.lottery.feature.loyalty;

import app.lottery.api.DrawEntriesApi;
import app.lottery.api.ChallengesApi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import app.util.random.DataStore;

import dispatchers.DispatcherProvider;

import com.va.lottery.data.api.loyalty.LoyaltyApi;

/**
 * Implements the raw Provider type, so get() narrows its return from Object to
 * LoyaltyRepositoryImpl as a covariant override.
 */
public final class LoyaltyRepositoryImpl_Factory implements Provider {
    private final Provider<DataStore> datastoreProvider;
    private final Provider<LoyaltyApi> loyaltyApiProvider;
    /**
     * Holds the ChallengesApi dependency passed on as challengesApi, a different type from the
     * LoyaltyApi in loyaltyApiProvider.
     */
    private final Provider<ChallengesApi> challengesApiProvider;
    private final Provider<DrawEntriesApi> drawEntriesApiProvider;
    private final Provider<LoyaltyTokenManager> tokenManagerProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;

    public static LoyaltyRepositoryImpl_Factory create(javax.inject.Provider<DataStore> datastoreProvider, javax.inject.Provider<LoyaltyApi> loyaltyApiProvider, javax.inject.Provider<ChallengesApi> challengesApiProvider, javax.inject.Provider<DrawEntriesApi> drawEntriesApiProvider, javax.inject.Provider<LoyaltyTokenManager> tokenManagerProvider, javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
        return new LoyaltyRepositoryImpl_Factory(Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loyaltyApiProvider), Providers.asDaggerProvider(challengesApiProvider), Providers.asDaggerProvider(drawEntriesApiProvider), Providers.asDaggerProvider(tokenManagerProvider), Providers.asDaggerProvider(dispatcherProvider));
    }

    public static LoyaltyRepositoryImpl_Factory create(Provider<DataStore> datastoreProvider, Provider<LoyaltyApi> loyaltyApiProvider, Provider<ChallengesApi> challengesApiProvider, Provider<DrawEntriesApi> drawEntriesApiProvider, Provider<LoyaltyTokenManager> tokenManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new LoyaltyRepositoryImpl_Factory(datastoreProvider, loyaltyApiProvider, challengesApiProvider, drawEntriesApiProvider, tokenManagerProvider, dispatcherProvider);
    }

    @Override
    public LoyaltyRepositoryImpl get() {
        // Nothing is cached, so every call constructs a new repository; the six get() calls run in
        // argument order, datastore first and dispatcher last, and an exception from one provider
        // means the later ones are never asked.
        return newInstance(this.datastoreProvider.get(), this.loyaltyApiProvider.get(), this.challengesApiProvider.get(), this.drawEntriesApiProvider.get(), this.tokenManagerProvider.get(), this.dispatcherProvider.get());
    }

    public LoyaltyRepositoryImpl_Factory(Provider<DataStore> datastoreProvider, Provider<LoyaltyApi> loyaltyApiProvider, Provider<ChallengesApi> challengesApiProvider, Provider<DrawEntriesApi> drawEntriesApiProvider, Provider<LoyaltyTokenManager> tokenManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.datastoreProvider = datastoreProvider;
        this.loyaltyApiProvider = loyaltyApiProvider;
        this.challengesApiProvider = challengesApiProvider;
        this.drawEntriesApiProvider = drawEntriesApiProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Values, including null, go straight to the LoyaltyRepositoryImpl constructor with no checks
     * here, and the parameter order must stay in step with that constructor's.
     */
    public static LoyaltyRepositoryImpl newInstance(DataStore datastore, LoyaltyApi loyaltyApi, ChallengesApi challengesApi, DrawEntriesApi drawEntriesApi, LoyaltyTokenManager tokenManager, DispatcherProvider dispatcherProvider) {
        LoyaltyRepositoryImpl loyaltyRepositoryImpl = new LoyaltyRepositoryImpl(datastore, loyaltyApi, challengesApi, drawEntriesApi, tokenManager, dispatcherProvider);
        return loyaltyRepositoryImpl;
    }
}
