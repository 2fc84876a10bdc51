/*
 * Creates CreateZenvodexViewModel instances with six dependencies: repository, analytics, random
 * number service, string resources, feature flags and a SavedStateHandle. get() calls each
 * provider once per view model, in that order, and passes the results to newInstance, which calls
 * the constructor in the same order. The create overloads build the factory from Dagger providers
 * as given, or from javax.inject providers adapted one by one.
 */
package com.va.lottery.feature.pelmeren.create;

import app.pelmeren.ui.PelmerenRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

import app.util.random.RandomNumberService;

import resources.StringResources;

import androidx.lifecycle.SavedStateHandle;

import com.va.lottery.feature_flags.FeatureFlagRepository;

/**
 * Builds a CreateZenvodexViewModel from six providers, including the view model's
 * SavedStateHandle.
 */
public final class CreateZenvodexViewModel_Factory implements Provider {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;
    private final Provider<PelmerenRepository> pelmerenRepositoryProvider;
    /**
     * Supplies the RandomNumberService passed to the view model in third position.
     */
    private final Provider<RandomNumberService> randomNumberServiceProvider;
    /**
     * Supplies the SavedStateHandle, which is the sixth and last constructor argument.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<StringResources> stringResourcesProvider;

    /**
     * Fields are declared alphabetically but assigned from the parameters in constructor order. A
     * new dependency must be added here and in newInstance, both create overloads and get, at the
     * same position in each.
     */
    public CreateZenvodexViewModel_Factory(Provider<PelmerenRepository> pelmerenRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<RandomNumberService> randomNumberServiceProvider, Provider<StringResources> stringResourcesProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        this.pelmerenRepositoryProvider = pelmerenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.randomNumberServiceProvider = randomNumberServiceProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static CreateZenvodexViewModel_Factory create(Provider<PelmerenRepository> pelmerenRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<RandomNumberService> randomNumberServiceProvider, Provider<StringResources> stringResourcesProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        return new CreateZenvodexViewModel_Factory(pelmerenRepositoryProvider, analyticsProvider, randomNumberServiceProvider, stringResourcesProvider, featureFlagRepositoryProvider, savedStateHandleProvider);
    }

    /**
     * Static, so a caller that already holds the six values can build the view model without any
     * providers; the argument order must match the CreateZenvodexViewModel constructor.
     */
    public static CreateZenvodexViewModel newInstance(PelmerenRepository pelmerenRepository, Analytics analytics, RandomNumberService randomNumberService, StringResources stringResources, FeatureFlagRepository featureFlagRepository, SavedStateHandle savedStateHandle) {
        return new CreateZenvodexViewModel(pelmerenRepository, analytics, randomNumberService, stringResources, featureFlagRepository, savedStateHandle);
    }

    @Override
    public CreateZenvodexViewModel get() {
        // Every call resolves all six providers again and returns a new view model; Java evaluates
        // arguments left to right, so the providers are called in argument order.
        return newInstance(this.pelmerenRepositoryProvider.get(), this.analyticsProvider.get(), this.randomNumberServiceProvider.get(), this.stringResourcesProvider.get(), this.featureFlagRepositoryProvider.get(), this.savedStateHandleProvider.get());
    }

    public static CreateZenvodexViewModel_Factory create(javax.inject.Provider<PelmerenRepository> pelmerenRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<RandomNumberService> randomNumberServiceProvider, javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
        // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider before
        // reaching the same constructor as the Dagger-provider overload.
        return new CreateZenvodexViewModel_Factory(Providers.asDaggerProvider(pelmerenRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(randomNumberServiceProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(featureFlagRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
    }
}
