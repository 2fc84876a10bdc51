package com.va.lottery.feature.loyalty;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

/**
 * Writes the fragment's analytics and loyaltyRepository fields directly, so both must stay visible
 * to this package.
 */
public final class LoyaltyOrientationPagerFragment_MembersInjector implements P3.a_2<LoyaltyOrientationPagerFragment> {
    private final d_2<Analytics> analyticsProvider;
    private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

    public static P3.a_2<LoyaltyOrientationPagerFragment> create(d_2<Analytics> analyticsProvider, d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new LoyaltyOrientationPagerFragment_MembersInjector(analyticsProvider, loyaltyRepositoryProvider);
    }

    /**
     * This overload wraps each w4.a_2 with e_2.a before storing it, so both overloads end up
     * holding d_2 providers.
     */
    public static P3.a_2<LoyaltyOrientationPagerFragment> create(w4.a_2<Analytics> analyticsProvider, w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new LoyaltyOrientationPagerFragment_MembersInjector(e_2.a(analyticsProvider), e_2.a(loyaltyRepositoryProvider));
    }

    /**
     * Each call fetches fresh values from both providers. If the second get throws, analytics is
     * already assigned and loyaltyRepository is not.
     */
    @Override
    public void injectMembers(LoyaltyOrientationPagerFragment instance) {
        injectAnalytics(instance, this.analyticsProvider.get());
        injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
    }

    public LoyaltyOrientationPagerFragment_MembersInjector(d_2<Analytics> analyticsProvider, d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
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
