/*
 * Supplies a PromoDetailFragment with its Analytics instance by assigning the fragment's analytics
 * field from a stored provider. Either create overload builds the injector. injectMembers pulls
 * one value from the provider on each call and hands it to the static injectAnalytics, which
 * callers can also use directly with a ready instance.
 */
package com.va.lottery.feature.promos;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import analytics.Analytics;

public final class PromoDetailFragment_MembersInjector implements MembersInjector<PromoDetailFragment> {
    private final Provider<Analytics> analyticsProvider;

    public PromoDetailFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<PromoDetailFragment> create(Provider<Analytics> analyticsProvider) {
        return new PromoDetailFragment_MembersInjector(analyticsProvider);
    }

    public static MembersInjector<PromoDetailFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
        return new PromoDetailFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
    }

    public void injectMembers(PromoDetailFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(PromoDetailFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
