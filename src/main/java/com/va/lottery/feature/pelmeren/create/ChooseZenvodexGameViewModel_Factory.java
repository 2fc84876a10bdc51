package com.va.lottery.feature.pelmeren.create;

import app.pelmeren.ui.PelmerenRepository;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

/**
 * Builds a ChooseZenvodexGameViewModel from a repository provider and an analytics provider.
 */
public final class ChooseZenvodexGameViewModel_Factory implements d_2 {
    private final d_2<Analytics> analyticsProvider;
    private final d_2<PelmerenRepository> pelmerenRepositoryProvider;

    public ChooseZenvodexGameViewModel_Factory(d_2<PelmerenRepository> pelmerenRepositoryProvider, d_2<Analytics> analyticsProvider) {
        this.pelmerenRepositoryProvider = pelmerenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ChooseZenvodexGameViewModel_Factory create(d_2<PelmerenRepository> pelmerenRepositoryProvider, d_2<Analytics> analyticsProvider) {
        return new ChooseZenvodexGameViewModel_Factory(pelmerenRepositoryProvider, analyticsProvider);
    }

    public static ChooseZenvodexGameViewModel newInstance(PelmerenRepository pelmerenRepository, Analytics analytics) {
        return new ChooseZenvodexGameViewModel(pelmerenRepository, analytics);
    }

    @Override
    public ChooseZenvodexGameViewModel get() {
        return newInstance(this.pelmerenRepositoryProvider.get(), this.analyticsProvider.get());
    }

    public static ChooseZenvodexGameViewModel_Factory create(w4.a_2<PelmerenRepository> pelmerenRepositoryProvider, w4.a_2<Analytics> analyticsProvider) {
        return new ChooseZenvodexGameViewModel_Factory(e_2.a(pelmerenRepositoryProvider), e_2.a(analyticsProvider));
    }
}
