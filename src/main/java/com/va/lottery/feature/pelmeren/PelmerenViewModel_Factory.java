/*
 * Creates PelmerenViewModel instances for dependency injection. get() takes a repository, an
 * analytics object and string resources from its three providers and passes them to newInstance,
 * which calls the view model constructor in that fixed order. The static create overloads only
 * wrap the constructor, and the javax.inject one adapts each provider first.
 */
package com.va.lottery.feature.pelmeren;

import app.pelmeren.ui.PelmerenRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

import resources.StringResources;

/**
 * Builds a PelmerenViewModel from three providers: repository, analytics and string resources.
 */
public final class PelmerenViewModel_Factory implements Provider {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<PelmerenRepository> pelmerenRepositoryProvider;
    private final Provider<StringResources> stringResourcesProvider;

    /**
     * Parameters come repository, analytics, string resources, which is not the field declaration
     * order; callers must match this order.
     */
    public PelmerenViewModel_Factory(Provider<PelmerenRepository> pelmerenRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider) {
        this.pelmerenRepositoryProvider = pelmerenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.stringResourcesProvider = stringResourcesProvider;
    }

    public static PelmerenViewModel_Factory create(Provider<PelmerenRepository> pelmerenRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider) {
        return new PelmerenViewModel_Factory(pelmerenRepositoryProvider, analyticsProvider, stringResourcesProvider);
    }

    public static PelmerenViewModel newInstance(PelmerenRepository pelmerenRepository, Analytics analytics, StringResources stringResources) {
        return new PelmerenViewModel(pelmerenRepository, analytics, stringResources);
    }

    @Override
    public PelmerenViewModel get() {
        // Each call builds a new view model and calls get() on every provider, so this factory
        // caches nothing.
        return newInstance(this.pelmerenRepositoryProvider.get(), this.analyticsProvider.get(), this.stringResourcesProvider.get());
    }

    public static PelmerenViewModel_Factory create(javax.inject.Provider<PelmerenRepository> pelmerenRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<StringResources> stringResourcesProvider) {
        // Providers.asDaggerProvider adapts each javax.inject provider so the same constructor can
        // be used.
        return new PelmerenViewModel_Factory(Providers.asDaggerProvider(pelmerenRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(stringResourcesProvider));
    }
}
