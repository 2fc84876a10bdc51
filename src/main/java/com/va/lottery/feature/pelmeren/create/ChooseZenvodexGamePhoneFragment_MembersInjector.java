/*
 * Fills the analytics field of a ChooseZenvodexGamePhoneFragment. injectMembers asks the held
 * provider for an Analytics on each call and writes it through the static injectAnalytics, which
 * can also be called directly with a value already in hand.
 */
package com.va.lottery.feature.pelmeren.create;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

/**
 * Sets the analytics field on a ChooseZenvodexGamePhoneFragment from the provider it holds.
 */
public final class ChooseZenvodexGamePhoneFragment_MembersInjector implements MembersInjector<ChooseZenvodexGamePhoneFragment> {
    private final Provider<Analytics> analyticsProvider;

    public ChooseZenvodexGamePhoneFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ChooseZenvodexGamePhoneFragment> create(Provider<Analytics> analyticsProvider) {
        return new ChooseZenvodexGamePhoneFragment_MembersInjector(analyticsProvider);
    }

    public static MembersInjector<ChooseZenvodexGamePhoneFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
        // Adapts the javax.inject provider and otherwise behaves like the overload that takes a
        // Dagger provider.
        return new ChooseZenvodexGamePhoneFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
    }

    public static void injectAnalytics(ChooseZenvodexGamePhoneFragment instance, Analytics analytics) {
        // Writes the field directly, so the fragment's analytics field must stay non-private and
        // visible from this package.
        instance.analytics = analytics;
    }

    public void injectMembers(ChooseZenvodexGamePhoneFragment instance) {
        injectAnalytics(instance, this.analyticsProvider.get());
    }
}
