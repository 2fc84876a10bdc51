package com.va.lottery.feature.pelmeren.create;

import app.pelmeren.ui.PelmerenRepository;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

import app.util.random.AppStateTracker;

import resources.StringResources;

import androidx.lifecycle.SavedStateHandle;

import com.va.lottery.feature_flags.FeatureFlagRepository;

/**
 * Builds a CreateZenvodexViewModel from six providers, including the view model's
 * SavedStateHandle.
 */
public final class CreateZenvodexViewModel_Factory implements d_2 {
    private final d_2<Analytics> analyticsProvider;
    private final d_2<FeatureFlagRepository> featureFlagRepositoryProvider;
    private final d_2<PelmerenRepository> pelmerenRepositoryProvider;
    /**
     * Supplies the AppStateTracker passed to the view model in third position.
     */
    private final d_2<AppStateTracker> randomNumberServiceProvider;
    private final d_2<SavedStateHandle> savedStateHandleProvider;
    private final d_2<StringResources> stringResourcesProvider;

    /**
     * Parameters run repository, analytics, tracker, strings, feature flags, saved state. create,
     * newInstance and get keep this order, and the view model constructor expects it too. Every
     * type differs, so swapping two arguments fails to compile instead of silently misassigning
     * them.
     */
    public CreateZenvodexViewModel_Factory(d_2<PelmerenRepository> pelmerenRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<AppStateTracker> randomNumberServiceProvider, d_2<StringResources> stringResourcesProvider, d_2<FeatureFlagRepository> featureFlagRepositoryProvider, d_2<SavedStateHandle> savedStateHandleProvider) {
        this.pelmerenRepositoryProvider = pelmerenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.randomNumberServiceProvider = randomNumberServiceProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static CreateZenvodexViewModel_Factory create(d_2<PelmerenRepository> pelmerenRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<AppStateTracker> randomNumberServiceProvider, d_2<StringResources> stringResourcesProvider, d_2<FeatureFlagRepository> featureFlagRepositoryProvider, d_2<SavedStateHandle> savedStateHandleProvider) {
        return new CreateZenvodexViewModel_Factory(pelmerenRepositoryProvider, analyticsProvider, randomNumberServiceProvider, stringResourcesProvider, featureFlagRepositoryProvider, savedStateHandleProvider);
    }

    public static CreateZenvodexViewModel newInstance(PelmerenRepository pelmerenRepository, Analytics analytics, AppStateTracker randomNumberService, StringResources stringResources, FeatureFlagRepository featureFlagRepository, SavedStateHandle savedStateHandle) {
        return new CreateZenvodexViewModel(pelmerenRepository, analytics, randomNumberService, stringResources, featureFlagRepository, savedStateHandle);
    }

    @Override
    public CreateZenvodexViewModel get() {
        return newInstance(this.pelmerenRepositoryProvider.get(), this.analyticsProvider.get(), this.randomNumberServiceProvider.get(), this.stringResourcesProvider.get(), this.featureFlagRepositoryProvider.get(), this.savedStateHandleProvider.get());
    }

    public static CreateZenvodexViewModel_Factory create(w4.a_2<PelmerenRepository> pelmerenRepositoryProvider, w4.a_2<Analytics> analyticsProvider, w4.a_2<AppStateTracker> randomNumberServiceProvider, w4.a_2<StringResources> stringResourcesProvider, w4.a_2<FeatureFlagRepository> featureFlagRepositoryProvider, w4.a_2<SavedStateHandle> savedStateHandleProvider) {
        return new CreateZenvodexViewModel_Factory(e_2.a(pelmerenRepositoryProvider), e_2.a(analyticsProvider), e_2.a(randomNumberServiceProvider), e_2.a(stringResourcesProvider), e_2.a(featureFlagRepositoryProvider), e_2.a(savedStateHandleProvider));
    }
}
