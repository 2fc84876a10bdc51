/*
 * Builds RetailLocatorViewModel instances for dependency injection from three providers: a
 * repository, string resources and analytics. create wires the providers in. get fetches one value
 * from each provider and hands the three to newInstance, which calls the constructor. newInstance
 * can also be called directly with ready values.
 */
package com.va.lottery.feature.retail_locator;

import analytics.Analytics;

import resources.StringResources;

/**
 * Implements the raw Provider type, and get narrows its return type to RetailLocatorViewModel.
 */
public final class RetailLocatorViewModel_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider<Analytics> analyticsProvider;
    private final dagger.internal.Provider<RetailLocatorRepository> retailLocatorRepositoryProvider;
    private final dagger.internal.Provider<StringResources> stringResourcesProvider;

    public RetailLocatorViewModel_Factory(dagger.internal.Provider<RetailLocatorRepository> retailLocatorRepositoryProvider, dagger.internal.Provider<StringResources> stringResourcesProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
        this.retailLocatorRepositoryProvider = retailLocatorRepositoryProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RetailLocatorViewModel get() {
        // Every get call asks each provider again and constructs a new view model; nothing is
        // cached here.
        return newInstance(this.retailLocatorRepositoryProvider.get(), this.stringResourcesProvider.get(), this.analyticsProvider.get());
    }

    public static RetailLocatorViewModel_Factory create(dagger.internal.Provider<RetailLocatorRepository> retailLocatorRepositoryProvider, dagger.internal.Provider<StringResources> stringResourcesProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
        return new RetailLocatorViewModel_Factory(retailLocatorRepositoryProvider, stringResourcesProvider, analyticsProvider);
    }

    /**
     * The argument order matches the view model constructor: repository, string resources,
     * analytics.
     */
    public static RetailLocatorViewModel newInstance(RetailLocatorRepository retailLocatorRepository, StringResources stringResources, Analytics analytics) {
        return new RetailLocatorViewModel(retailLocatorRepository, stringResources, analytics);
    }

    /**
     * Same as the create above, but each provider is adapted through dagger.internal.Providers.a first.
     */
    public static RetailLocatorViewModel_Factory create(javax.inject.Provider<RetailLocatorRepository> retailLocatorRepositoryProvider, javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<Analytics> analyticsProvider) {
        return new RetailLocatorViewModel_Factory(dagger.internal.Providers.asDaggerProvider(retailLocatorRepositoryProvider), dagger.internal.Providers.asDaggerProvider(stringResourcesProvider), dagger.internal.Providers.asDaggerProvider(analyticsProvider));
    }
}
