/*
 * Fills the analytics field of a PelmerenFragment. Each instance holds one Analytics provider;
 * injectMembers takes a value from it and passes it to the static injectAnalytics, which writes
 * the field. The two create overloads differ only in taking a Dagger provider as given or adapting
 * a javax.inject one first.
 */
package com.va.lottery.feature.pelmeren;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

/**
 * Sets the analytics field on a PelmerenFragment from the provider it holds.
 */
public final class PelmerenFragment_MembersInjector implements MembersInjector<PelmerenFragment> {
    private final Provider<Analytics> analyticsProvider;

    public PelmerenFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<PelmerenFragment> create(Provider<Analytics> analyticsProvider) {
        return new PelmerenFragment_MembersInjector(analyticsProvider);
    }

    public static MembersInjector<PelmerenFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
        return new PelmerenFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
    }

    public static void injectAnalytics(PelmerenFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public void injectMembers(PelmerenFragment instance) {
        // get() is called on every injection, so whether fragments share one Analytics is decided
        // by the provider, not here.
        injectAnalytics(instance, this.analyticsProvider.get());
    }
}
