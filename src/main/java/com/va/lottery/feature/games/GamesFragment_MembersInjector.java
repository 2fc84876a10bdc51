package com.va.lottery.feature.games;

import app.di.InstanceFactory;
import app.di.Provider2;

import app.types.TypedMarker;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import datetime.Clock;

import resources.StringResources;

import app.inject.InjectionProvider;

import app.analytics.Analytics;

/**
 * Sets GamesFragment's injected fields from four providers. The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class GamesFragment_MembersInjector implements TypedMarker<GamesFragment> {

    private final Provider2<Analytics> analyticsProvider;
    private final Provider2<FeatureFlagRepository> featureFlagRepositoryProvider;
    private final Provider2<Clock> clockProvider;
    private final Provider2<StringResources> stringResourcesProvider;

    public GamesFragment_MembersInjector(Provider2<Analytics> analytics, Provider2<FeatureFlagRepository> featureFlagRepository, Provider2<Clock> clock, Provider2<StringResources> stringResources) {
        this.analyticsProvider = analytics;
        this.featureFlagRepositoryProvider = featureFlagRepository;
        this.clockProvider = clock;
        this.stringResourcesProvider = stringResources;
    }

    public static TypedMarker<GamesFragment> create(Provider2<Analytics> analytics, Provider2<FeatureFlagRepository> featureFlagRepository, Provider2<Clock> clock, Provider2<StringResources> stringResources) {
        return new GamesFragment_MembersInjector(analytics, featureFlagRepository, clock, stringResources);
    }

    /**
     * This overload adapts each InjectionProvider with InstanceFactory.create and otherwise
     * matches the Provider2 overload.
     */
    public static TypedMarker<GamesFragment> create(InjectionProvider<Analytics> analytics, InjectionProvider<FeatureFlagRepository> featureFlagRepository, InjectionProvider<Clock> clock, InjectionProvider<StringResources> stringResources) {
        return new GamesFragment_MembersInjector(
                InstanceFactory.create(analytics),
                InstanceFactory.create(featureFlagRepository),
                InstanceFactory.create(clock),
                InstanceFactory.create(stringResources)
        );
    }

    /**
     * The static setters let a single field be set without going through a provider.
     */
    public static void injectAnalytics(GamesFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void injectClock(GamesFragment fragment, Clock clock) {
        fragment.clock = clock;
    }

    public static void injectFeatureFlagRepository(GamesFragment fragment, FeatureFlagRepository featureFlagRepository) {
        fragment.featureFlagRepository = featureFlagRepository;
    }

    public static void injectStringResources(GamesFragment fragment, StringResources stringResources) {
        fragment.stringResources = stringResources;
    }

    @Override
    public void injectMembers(GamesFragment fragment) {
        injectAnalytics(fragment, this.analyticsProvider.get());

        injectFeatureFlagRepository(fragment, this.featureFlagRepositoryProvider.get());

        injectClock(fragment, this.clockProvider.get());

        injectStringResources(fragment, this.stringResourcesProvider.get());
    }
}
