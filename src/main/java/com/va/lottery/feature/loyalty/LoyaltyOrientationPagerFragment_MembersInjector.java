/*
 * Fills the two injectable fields of a LoyaltyOrientationPagerFragment from stored providers. A
 * caller builds the injector through either create overload or the constructor, then calls
 * injectMembers on each fragment. That method asks each provider for a value at that moment and
 * hands it to the matching static setter, which assigns the field directly. The static setters can
 * also be called on their own to set one field without any providers.
 */
package com.va.lottery.feature.loyalty;

import dagger.MembersInjector;
import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

public final class LoyaltyOrientationPagerFragment_MembersInjector implements MembersInjector<LoyaltyOrientationPagerFragment> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

    public static MembersInjector<LoyaltyOrientationPagerFragment> create(Provider<Analytics> analyticsProvider, Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new LoyaltyOrientationPagerFragment_MembersInjector(analyticsProvider, loyaltyRepositoryProvider);
    }

    /**
     * This overload wraps each javax.inject.Provider with Providers.asDaggerProvider before storing it, so both overloads end up
     * holding Provider providers.
     */
    public static MembersInjector<LoyaltyOrientationPagerFragment> create(javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new LoyaltyOrientationPagerFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider));
    }

    @Override
    public void injectMembers(LoyaltyOrientationPagerFragment instance) {
        // The analytics provider is asked before the repository provider, and get() is called
        // again on every injection, so whether fragments share one instance is up to the
        // providers; a null instance throws NullPointerException in the first setter.
        injectAnalytics(instance, this.analyticsProvider.get());
        injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
    }

    public LoyaltyOrientationPagerFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    }

    public static void injectAnalytics(LoyaltyOrientationPagerFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectLoyaltyRepository(LoyaltyOrientationPagerFragment instance, LoyaltyDataSource loyaltyRepository) {
        instance.loyaltyRepository = loyaltyRepository;
    }
}
