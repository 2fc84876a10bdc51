/*
 * Dagger-style member injection for the games lobby hint tutorial fragment, filling its analytics
 * and feature flag fields from two providers. The factory methods only store the providers;
 * nothing is fetched until injectMembers runs. Then each provider is asked for a value, and the
 * value is written through the matching static inject method, analytics first and feature flags
 * second. The static inject methods can also be called on their own with instances already at
 * hand.
 */
package com.va.lottery.feature.tutorial;

import analytics.Analytics;
import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.feature_flags.FeatureFlagRepository;

public final class GamesLobbyHintTutorialFragment_MembersInjector implements MembersInjector<GamesLobbyHintTutorialFragment> {
    /**
     * Held unresolved, so get() runs on every injectMembers call rather than once at construction.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<FeatureFlagRepository> featureFlagsProvider;

    public GamesLobbyHintTutorialFragment_MembersInjector(Provider<Analytics> provider, Provider<FeatureFlagRepository> provider2) {
        this.analyticsProvider = provider;
        this.featureFlagsProvider = provider2;
    }

    public static MembersInjector<GamesLobbyHintTutorialFragment> create(Provider<Analytics> provider, Provider<FeatureFlagRepository> provider2) {
        return new GamesLobbyHintTutorialFragment_MembersInjector(provider, provider2);
    }

    /**
     * Overload for javax.inject.Provider sources, each passed through Providers.asDaggerProvider so both create paths end with the
     * same constructor.
     */
    public static MembersInjector<GamesLobbyHintTutorialFragment> create(javax.inject.Provider<Analytics> providerSource, javax.inject.Provider<FeatureFlagRepository> providerSource2) {
        return new GamesLobbyHintTutorialFragment_MembersInjector(Providers.asDaggerProvider(providerSource), Providers.asDaggerProvider(providerSource2));
    }

    public static void injectAnalytics(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment, Analytics analytics) {
        // Direct field assignment, so the fragment field must stay visible within this package.
        gamesLobbyHintTutorialFragment.analytics = analytics;
    }

    public static void injectFeatureFlags(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment, FeatureFlagRepository featureFlagRepository) {
        gamesLobbyHintTutorialFragment.featureFlags = featureFlagRepository;
    }

    @Override
    public void injectMembers(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment) {
        // Values come from get() on each injection, so whether fragments share instances depends
        // on the provider's scoping.
        injectAnalytics(gamesLobbyHintTutorialFragment, this.analyticsProvider.get());
        injectFeatureFlags(gamesLobbyHintTutorialFragment, this.featureFlagsProvider.get());
    }
}
