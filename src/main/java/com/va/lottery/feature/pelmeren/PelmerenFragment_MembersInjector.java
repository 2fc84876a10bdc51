package com.va.lottery.feature.pelmeren;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

/**
 * Sets the analytics field on a PelmerenFragment from the provider it holds.
 */
public final class PelmerenFragment_MembersInjector implements P3.a_2<PelmerenFragment> {
    private final d_2<Analytics> analyticsProvider;

    public PelmerenFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static P3.a_2<PelmerenFragment> create(d_2<Analytics> analyticsProvider) {
        return new PelmerenFragment_MembersInjector(analyticsProvider);
    }

    public static P3.a_2<PelmerenFragment> create(w4.a_2<Analytics> analyticsProvider) {
        return new PelmerenFragment_MembersInjector(e_2.a(analyticsProvider));
    }

    /**
     * Writes the field directly, so analytics must stay non-private and reachable from this
     * package.
     */
    public static void injectAnalytics(PelmerenFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * Reads the provider on every call and never caches the result.
     */
    public void injectMembers(PelmerenFragment instance) {
        injectAnalytics(instance, this.analyticsProvider.get());
    }
}
