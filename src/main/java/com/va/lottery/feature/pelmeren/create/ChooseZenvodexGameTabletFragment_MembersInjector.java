/*
 * Fills the analytics field of a ChooseZenvodexGameTabletFragment. Each injectMembers call takes a
 * new value from the held Analytics provider and hands it to the static injectAnalytics, and other
 * code can also call injectAnalytics directly with a value it already has.
 */
package com.va.lottery.feature.pelmeren.create;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

/**
 * Sets the analytics field on a ChooseZenvodexGameTabletFragment from the provider it holds.
 */
public final class ChooseZenvodexGameTabletFragment_MembersInjector implements MembersInjector<ChooseZenvodexGameTabletFragment> {
    private final Provider<Analytics> analyticsProvider;

    public ChooseZenvodexGameTabletFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ChooseZenvodexGameTabletFragment> create(Provider<Analytics> analyticsProvider) {
        return new ChooseZenvodexGameTabletFragment_MembersInjector(analyticsProvider);
    }

    public static MembersInjector<ChooseZenvodexGameTabletFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
        // Wraps the javax.inject provider with Providers.asDaggerProvider; after that it is the
        // same as the Dagger-provider create.
        return new ChooseZenvodexGameTabletFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
    }

    public static void injectAnalytics(ChooseZenvodexGameTabletFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public void injectMembers(ChooseZenvodexGameTabletFragment instance) {
        // Assigns the field directly, so the fragment must keep analytics accessible to this
        // package and not private.
        injectAnalytics(instance, this.analyticsProvider.get());
    }
}
