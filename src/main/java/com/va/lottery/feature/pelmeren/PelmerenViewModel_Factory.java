package com.va.lottery.feature.pelmeren;

import app.pelmeren.ui.PelmerenRepository;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

import resources.StringResources;

/**
 * Builds a PelmerenViewModel from three providers: repository, analytics and string resources.
 */
public final class PelmerenViewModel_Factory implements d_2 {
    private final d_2<Analytics> analyticsProvider;
    private final d_2<PelmerenRepository> pelmerenRepositoryProvider;
    private final d_2<StringResources> stringResourcesProvider;

    /**
     * The constructor takes the repository, analytics and strings in that order. create and
     * newInstance follow the same order, not the order of the field declarations.
     */
    public PelmerenViewModel_Factory(d_2<PelmerenRepository> pelmerenRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<StringResources> stringResourcesProvider) {
        this.pelmerenRepositoryProvider = pelmerenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.stringResourcesProvider = stringResourcesProvider;
    }

    public static PelmerenViewModel_Factory create(d_2<PelmerenRepository> pelmerenRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<StringResources> stringResourcesProvider) {
        return new PelmerenViewModel_Factory(pelmerenRepositoryProvider, analyticsProvider, stringResourcesProvider);
    }

    public static PelmerenViewModel newInstance(PelmerenRepository pelmerenRepository, Analytics analytics, StringResources stringResources) {
        return new PelmerenViewModel(pelmerenRepository, analytics, stringResources);
    }

    @Override
    public PelmerenViewModel get() {
        return newInstance(this.pelmerenRepositoryProvider.get(), this.analyticsProvider.get(), this.stringResourcesProvider.get());
    }

    public static PelmerenViewModel_Factory create(w4.a_2<PelmerenRepository> pelmerenRepositoryProvider, w4.a_2<Analytics> analyticsProvider, w4.a_2<StringResources> stringResourcesProvider) {
        return new PelmerenViewModel_Factory(e_2.a(pelmerenRepositoryProvider), e_2.a(analyticsProvider), e_2.a(stringResourcesProvider));
    }
}
