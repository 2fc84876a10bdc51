/*
 * Creates ChooseZenvodexGameViewModel instances. get() takes one repository and one analytics
 * object from the held providers and passes them to newInstance, which calls the view model
 * constructor with the repository first. The create overloads differ only in how the providers
 * arrive: directly as Dagger providers, or adapted from javax.inject.
 */
package com.va.lottery.feature.pelmeren.create;

import app.pelmeren.ui.PelmerenRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

/**
 * Builds a ChooseZenvodexGameViewModel from a repository provider and an analytics provider.
 */
public final class ChooseZenvodexGameViewModel_Factory implements Provider {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<PelmerenRepository> pelmerenRepositoryProvider;

    /**
     * Parameters come repository first, then analytics, which is also the order newInstance
     * expects.
     */
    public ChooseZenvodexGameViewModel_Factory(Provider<PelmerenRepository> pelmerenRepositoryProvider, Provider<Analytics> analyticsProvider) {
        this.pelmerenRepositoryProvider = pelmerenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ChooseZenvodexGameViewModel_Factory create(Provider<PelmerenRepository> pelmerenRepositoryProvider, Provider<Analytics> analyticsProvider) {
        return new ChooseZenvodexGameViewModel_Factory(pelmerenRepositoryProvider, analyticsProvider);
    }

    public static ChooseZenvodexGameViewModel newInstance(PelmerenRepository pelmerenRepository, Analytics analytics) {
        return new ChooseZenvodexGameViewModel(pelmerenRepository, analytics);
    }

    @Override
    public ChooseZenvodexGameViewModel get() {
        // Nothing is cached: each call yields a new view model built from new provider results.
        return newInstance(this.pelmerenRepositoryProvider.get(), this.analyticsProvider.get());
    }

    public static ChooseZenvodexGameViewModel_Factory create(javax.inject.Provider<PelmerenRepository> pelmerenRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider) {
        return new ChooseZenvodexGameViewModel_Factory(Providers.asDaggerProvider(pelmerenRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
    }
}
