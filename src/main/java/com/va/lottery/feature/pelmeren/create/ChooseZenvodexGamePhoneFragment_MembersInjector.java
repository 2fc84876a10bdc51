package com.va.lottery.feature.pelmeren.create;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

/**
 * Sets the analytics field on a ChooseZenvodexGamePhoneFragment from the provider it holds.
 */
public final class ChooseZenvodexGamePhoneFragment_MembersInjector implements P3.a_2<ChooseZenvodexGamePhoneFragment> {
    private final d_2<Analytics> analyticsProvider;

    public ChooseZenvodexGamePhoneFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static P3.a_2<ChooseZenvodexGamePhoneFragment> create(d_2<Analytics> analyticsProvider) {
        return new ChooseZenvodexGamePhoneFragment_MembersInjector(analyticsProvider);
    }

    public static P3.a_2<ChooseZenvodexGamePhoneFragment> create(w4.a_2<Analytics> analyticsProvider) {
        return new ChooseZenvodexGamePhoneFragment_MembersInjector(e_2.a(analyticsProvider));
    }

    /**
     * Writes the field directly, so analytics must stay non-private and reachable from this
     * package.
     */
    public static void injectAnalytics(ChooseZenvodexGamePhoneFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * Reads the provider on every call and never caches the result.
     */
    public void injectMembers(ChooseZenvodexGamePhoneFragment instance) {
        injectAnalytics(instance, this.analyticsProvider.get());
    }
}
