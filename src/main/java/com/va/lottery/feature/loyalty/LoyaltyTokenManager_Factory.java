/*
 * Supplies LoyaltyTokenManager instances built from a DataStore and a LoyaltyApi. The stored
 * providers are read on every get(), which forwards their values to the static newInstance, so
 * each call makes a new manager. Code that already holds the two dependencies can call newInstance
 * directly.
 */
package com.va.lottery.feature.loyalty;

import dagger.internal.Provider;
import dagger.internal.Providers;

import app.util.random.DataStore;

import com.va.lottery.data.api.loyalty.LoyaltyApi;

public final class LoyaltyTokenManager_Factory implements Provider {
    private final Provider<DataStore> datastoreProvider;
    private final Provider<LoyaltyApi> loyaltyApiProvider;

    public static LoyaltyTokenManager_Factory create(javax.inject.Provider<DataStore> datastoreProvider, javax.inject.Provider<LoyaltyApi> loyaltyApiProvider) {
        return new LoyaltyTokenManager_Factory(Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loyaltyApiProvider));
    }

    public static LoyaltyTokenManager_Factory create(Provider<DataStore> datastoreProvider, Provider<LoyaltyApi> loyaltyApiProvider) {
        return new LoyaltyTokenManager_Factory(datastoreProvider, loyaltyApiProvider);
    }

    @Override
    public LoyaltyTokenManager get() {
        // The DataStore provider is asked first, then the LoyaltyApi provider; if the first
        // throws, the second is never called.
        return newInstance(this.datastoreProvider.get(), this.loyaltyApiProvider.get());
    }

    public LoyaltyTokenManager_Factory(Provider<DataStore> datastoreProvider, Provider<LoyaltyApi> loyaltyApiProvider) {
        this.datastoreProvider = datastoreProvider;
        this.loyaltyApiProvider = loyaltyApiProvider;
    }

    public static LoyaltyTokenManager newInstance(DataStore datastore, LoyaltyApi loyaltyApi) {
        LoyaltyTokenManager loyaltyTokenManager = new LoyaltyTokenManager(datastore, loyaltyApi);
        return loyaltyTokenManager;
    }
}
