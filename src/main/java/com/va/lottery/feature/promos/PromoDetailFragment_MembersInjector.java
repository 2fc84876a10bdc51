package com.va.lottery.feature.promos;

import providers.InstanceFactory;
import providers.Provider2;
import app.types.TypedMarker;
import analytics.Analytics;
import injection.InjectionProvider;

/**
 * Sets the analytics field on a PromoDetailFragment that was created elsewhere; it constructs
 * nothing itself.
 */
public final class PromoDetailFragment_MembersInjector implements TypedMarker<PromoDetailFragment> {
    private final Provider2<Analytics> analyticsProvider;

    public PromoDetailFragment_MembersInjector(Provider2<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TypedMarker<PromoDetailFragment> create(Provider2<Analytics> analyticsProvider) {
        return new PromoDetailFragment_MembersInjector(analyticsProvider);
    }

    public static TypedMarker<PromoDetailFragment> create(InjectionProvider<Analytics> analyticsProvider) {
        return new PromoDetailFragment_MembersInjector(InstanceFactory.create(analyticsProvider));
    }

    /**
     * Asks the provider on every call, so injecting twice may assign a different Analytics
     * instance.
     */
    public void injectMembers(PromoDetailFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(PromoDetailFragment instance, Analytics analytics) {
        // Writes the field directly, so analytics must stay visible to this package.
        instance.analytics = analytics;
    }
}
