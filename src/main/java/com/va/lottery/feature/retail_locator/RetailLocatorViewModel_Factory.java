package com.va.lottery.feature.retail_locator;

import analytics.Analytics;

import resources.StringResources;

/**
 * Provider for RetailLocatorViewModel. Each get() builds a new view model.
 */
public final class RetailLocatorViewModel_Factory implements a4.d_2 {
    private final a4.d_2<Analytics> analyticsProvider;
    private final a4.d_2<RetailLocatorRepository> retailLocatorRepositoryProvider;
    private final a4.d_2<StringResources> stringResourcesProvider;

    public RetailLocatorViewModel_Factory(a4.d_2<RetailLocatorRepository> retailLocatorRepositoryProvider, a4.d_2<StringResources> stringResourcesProvider, a4.d_2<Analytics> analyticsProvider) {
        this.retailLocatorRepositoryProvider = retailLocatorRepositoryProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RetailLocatorViewModel get() {
        // Dependencies are resolved in constructor order on every call, and nothing is cached
        // here.
        return newInstance(this.retailLocatorRepositoryProvider.get(), this.stringResourcesProvider.get(), this.analyticsProvider.get());
    }

    public static RetailLocatorViewModel_Factory create(a4.d_2<RetailLocatorRepository> retailLocatorRepositoryProvider, a4.d_2<StringResources> stringResourcesProvider, a4.d_2<Analytics> analyticsProvider) {
        return new RetailLocatorViewModel_Factory(retailLocatorRepositoryProvider, stringResourcesProvider, analyticsProvider);
    }

    /**
     * Lets callers that already hold resolved dependencies construct the view model without
     * providers.
     */
    public static RetailLocatorViewModel newInstance(RetailLocatorRepository retailLocatorRepository, StringResources stringResources, Analytics analytics) {
        return new RetailLocatorViewModel(retailLocatorRepository, stringResources, analytics);
    }

    /**
     * Same as the create above, but each provider is adapted through a4.e_2.a first.
     */
    public static RetailLocatorViewModel_Factory create(w4.a_2<RetailLocatorRepository> retailLocatorRepositoryProvider, w4.a_2<StringResources> stringResourcesProvider, w4.a_2<Analytics> analyticsProvider) {
        return new RetailLocatorViewModel_Factory(a4.e_2.a(retailLocatorRepositoryProvider), a4.e_2.a(stringResourcesProvider), a4.e_2.a(analyticsProvider));
    }
}
