package com.va.lottery.feature.promos;

import providers.InstanceFactory;
import providers.Provider2;
import app.types.TypedMarker;
import analytics.Analytics;
import injection.InjectionProvider;

/**
 * Sets the analytics field on a PromosFragment that was created elsewhere.
 */
public final class PromosFragment_MembersInjector implements TypedMarker<PromosFragment> {
    private final Provider2<Analytics> analyticsProvider;

    public PromosFragment_MembersInjector(Provider2<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TypedMarker<PromosFragment> create(Provider2<Analytics> analyticsProvider) {
        return new PromosFragment_MembersInjector(analyticsProvider);
    }

    public static TypedMarker<PromosFragment> create(InjectionProvider<Analytics> analyticsProvider) {
        return new PromosFragment_MembersInjector(InstanceFactory.create(analyticsProvider));
    }

    public void injectMembers(PromosFragment instance) {
        // Takes a value from the provider on every call, so repeated injection may assign
        // different instances.
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(PromosFragment instance, Analytics analytics) {
        // Writes the field directly, so it must stay visible to this package.
        instance.analytics = analytics;
    }
}
