package com.va.lottery.feature.games.draws;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import injection.InjectionProvider;

import providers.InstanceFactory;
import providers.Provider2;

import resources.StringResources;

import app.types.TypedMarker;

/**
 * Sets the two injected fields of DrawGameDetailFragment. Each injectMembers call asks both
 * providers again instead of caching a value.
 */
public final class DrawGameDetailFragment_MembersInjector implements TypedMarker<DrawGameDetailFragment> {
    private final Provider2<StringResources> stringResourcesProvider;
    private final Provider2<FeatureFlagRepository> featureFlagRepositoryProvider;

    public DrawGameDetailFragment_MembersInjector(Provider2<StringResources> stringResourcesProvider, Provider2<FeatureFlagRepository> featureFlagRepositoryProvider) {
        this.stringResourcesProvider = stringResourcesProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    }

    public static TypedMarker<DrawGameDetailFragment> create(Provider2<StringResources> stringResourcesProvider, Provider2<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new DrawGameDetailFragment_MembersInjector(stringResourcesProvider, featureFlagRepositoryProvider);
    }

    /**
     * Overload for InjectionProvider sources. Each one is adapted into a Provider2 so that both
     * create paths build the same injector.
     */
    public static TypedMarker<DrawGameDetailFragment> create(InjectionProvider<StringResources> stringResourcesProvider, InjectionProvider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new DrawGameDetailFragment_MembersInjector(InstanceFactory.fromProvider(stringResourcesProvider), InstanceFactory.fromProvider(featureFlagRepositoryProvider));
    }

    /**
     * String resources are set before the feature flag repository. Both are in place when this
     * returns.
     */
    public void injectMembers(DrawGameDetailFragment instance) {
        injectStringResources(instance, stringResourcesProvider.get());
        injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    }

    /**
     * Static, so a single field can be set without building an injector.
     */
    public static void injectFeatureFlagRepository(DrawGameDetailFragment instance, FeatureFlagRepository featureFlagRepository) {
        instance.featureFlagRepository = featureFlagRepository;
    }

    public static void injectStringResources(DrawGameDetailFragment instance, StringResources stringResources) {
        instance.stringResources = stringResources;
    }
}
