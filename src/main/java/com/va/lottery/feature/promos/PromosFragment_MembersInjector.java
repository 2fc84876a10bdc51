/*
 * Assigns the Analytics field of a PromosFragment. injectMembers takes a value from the stored
 * provider and delegates to the static injectAnalytics. The javax create overload adapts its
 * provider first.
 */
package com.va.lottery.feature.promos;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import analytics.Analytics;

public final class PromosFragment_MembersInjector implements MembersInjector<PromosFragment> {
    private final Provider<Analytics> analyticsProvider;

    public PromosFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<PromosFragment> create(Provider<Analytics> analyticsProvider) {
        return new PromosFragment_MembersInjector(analyticsProvider);
    }

    public static MembersInjector<PromosFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
        return new PromosFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
    }

    public void injectMembers(PromosFragment instance) {
        // A new get is made on every call, so whether two injections share one Analytics instance
        // depends on the provider.
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(PromosFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
