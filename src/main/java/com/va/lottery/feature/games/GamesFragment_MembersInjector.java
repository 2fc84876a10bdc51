/*
 * Field injector for GamesFragment: it stores four providers and, on injectMembers, takes one
 * instance from each and assigns the fragment's analytics, feature flag repository, clock and
 * string resources fields. The static inject helpers do the plain field writes, so each field can
 * also be set without an injector instance. The fields must be visible from this package, since
 * the helpers write them directly.
 */
package com.va.lottery.feature.games;

import dagger.internal.Providers;
import dagger.internal.Provider;

import dagger.MembersInjector;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import datetime.Clock;

import resources.StringResources;


import analytics.Analytics;

public final class GamesFragment_MembersInjector implements MembersInjector<GamesFragment> {

    /**
     * Providers are kept rather than resolved, so each injectMembers call asks them again; whether
     * that yields a new object depends on each provider.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<StringResources> stringResourcesProvider;

    public GamesFragment_MembersInjector(Provider<Analytics> analytics, Provider<FeatureFlagRepository> featureFlagRepository, Provider<Clock> clock, Provider<StringResources> stringResources) {
        this.analyticsProvider = analytics;
        this.featureFlagRepositoryProvider = featureFlagRepository;
        this.clockProvider = clock;
        this.stringResourcesProvider = stringResources;
    }

    /**
     * Returns a new injector each call; nothing is cached.
     */
    public static MembersInjector<GamesFragment> create(Provider<Analytics> analytics, Provider<FeatureFlagRepository> featureFlagRepository, Provider<Clock> clock, Provider<StringResources> stringResources) {
        return new GamesFragment_MembersInjector(analytics, featureFlagRepository, clock, stringResources);
    }

    /**
     * This overload adapts each javax.inject.Provider with Providers.asDaggerProvider and otherwise
     * matches the Provider overload.
     */
    public static MembersInjector<GamesFragment> create(javax.inject.Provider<Analytics> analytics, javax.inject.Provider<FeatureFlagRepository> featureFlagRepository, javax.inject.Provider<Clock> clock, javax.inject.Provider<StringResources> stringResources) {
        return new GamesFragment_MembersInjector(
                Providers.asDaggerProvider(analytics),
                Providers.asDaggerProvider(featureFlagRepository),
                Providers.asDaggerProvider(clock),
                Providers.asDaggerProvider(stringResources)
        );
    }

    /**
     * No null check: whatever the provider returned, including null, is stored as is.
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
        // Order of assignment is analytics, feature flags, clock, string resources; a provider
        // that throws leaves the later fields unset.
        injectAnalytics(fragment, this.analyticsProvider.get());

        injectFeatureFlagRepository(fragment, this.featureFlagRepositoryProvider.get());

        injectClock(fragment, this.clockProvider.get());

        injectStringResources(fragment, this.stringResourcesProvider.get());
    }
}
