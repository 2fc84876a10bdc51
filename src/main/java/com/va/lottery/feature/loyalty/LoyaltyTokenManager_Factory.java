package com.va.lottery.feature.loyalty;

import a4.d_2;
import a4.e_2;

import app.util.random.DataStore;

import com.va.lottery.data.api.loyalty.LoyaltyApi;

/**
 * Every get resolves both providers and returns a new LoyaltyTokenManager. Whether
 * LoyaltyRepositoryImpl shares one depends on the provider given to it as tokenManagerProvider.
 */
public final class LoyaltyTokenManager_Factory implements d_2 {
    private final d_2<DataStore> datastoreProvider;
    private final d_2<LoyaltyApi> loyaltyApiProvider;

    public static LoyaltyTokenManager_Factory create(w4.a_2<DataStore> datastoreProvider, w4.a_2<LoyaltyApi> loyaltyApiProvider) {
        return new LoyaltyTokenManager_Factory(e_2.a(datastoreProvider), e_2.a(loyaltyApiProvider));
    }

    public static LoyaltyTokenManager_Factory create(d_2<DataStore> datastoreProvider, d_2<LoyaltyApi> loyaltyApiProvider) {
        return new LoyaltyTokenManager_Factory(datastoreProvider, loyaltyApiProvider);
    }

    @Override
    public LoyaltyTokenManager get() {
        // datastore is fetched before loyaltyApi, so if the datastore provider throws, loyaltyApi
        // is never requested.
        return newInstance(this.datastoreProvider.get(), this.loyaltyApiProvider.get());
    }

    public LoyaltyTokenManager_Factory(d_2<DataStore> datastoreProvider, d_2<LoyaltyApi> loyaltyApiProvider) {
        this.datastoreProvider = datastoreProvider;
        this.loyaltyApiProvider = loyaltyApiProvider;
    }

    public static LoyaltyTokenManager newInstance(DataStore datastore, LoyaltyApi loyaltyApi) {
        LoyaltyTokenManager loyaltyTokenManager = new LoyaltyTokenManager(datastore, loyaltyApi);
        return loyaltyTokenManager;
    }
}
