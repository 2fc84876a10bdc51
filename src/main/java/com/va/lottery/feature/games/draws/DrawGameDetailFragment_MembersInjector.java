/*
 * Injects the two fields of a DrawGameDetailFragment through Dagger's MembersInjector contract.
 * Each create overload and the constructor only store one provider per dependency. injectMembers
 * then pulls a value from each provider and hands it to a static setter that writes the fragment
 * field directly. The static setters can also be called on their own with an already-built value.
 */
package com.va.lottery.feature.games.draws;

import com.va.lottery.feature_flags.FeatureFlagRepository;


import dagger.internal.Providers;
import dagger.internal.Provider;

import resources.StringResources;

import dagger.MembersInjector;

public final class DrawGameDetailFragment_MembersInjector implements MembersInjector<DrawGameDetailFragment> {
    private final Provider<StringResources> stringResourcesProvider;
    private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

    public DrawGameDetailFragment_MembersInjector(Provider<StringResources> stringResourcesProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        this.stringResourcesProvider = stringResourcesProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    }

    public static MembersInjector<DrawGameDetailFragment> create(Provider<StringResources> stringResourcesProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new DrawGameDetailFragment_MembersInjector(stringResourcesProvider, featureFlagRepositoryProvider);
    }

    /**
     * Overload for javax.inject.Provider sources. Each one is adapted into a Provider so that both
     * create paths build the same injector.
     */
    public static MembersInjector<DrawGameDetailFragment> create(javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new DrawGameDetailFragment_MembersInjector(Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(featureFlagRepositoryProvider));
    }

    /**
     * Writes stringResources before featureFlagRepository. Each injection calls get() again, so
     * whether the fragment receives a shared instance or a new one depends on how the provider
     * itself is scoped.
     */
    public void injectMembers(DrawGameDetailFragment instance) {
        injectStringResources(instance, stringResourcesProvider.get());
        injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so the fragment's field must be visible from this package. No
     * null check is made, so a null value is stored as-is.
     */
    public static void injectFeatureFlagRepository(DrawGameDetailFragment instance, FeatureFlagRepository featureFlagRepository) {
        instance.featureFlagRepository = featureFlagRepository;
    }

    public static void injectStringResources(DrawGameDetailFragment instance, StringResources stringResources) {
        instance.stringResources = stringResources;
    }
}
