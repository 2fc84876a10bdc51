package com.va.lottery.feature.tutorial;

import N1.b_2;
import T3.d_2;
import T3.e_2;

import com.va.lottery.feature_flags.FeatureFlagRepository;

public final class GamesLobbyHintTutorialFragment_MembersInjector implements I3.a_2<GamesLobbyHintTutorialFragment> {
    private final d_2<b_2> analyticsProvider;
    private final d_2<FeatureFlagRepository> featureFlagsProvider;

    public GamesLobbyHintTutorialFragment_MembersInjector(d_2<b_2> provider, d_2<FeatureFlagRepository> provider2) {
        this.analyticsProvider = provider;
        this.featureFlagsProvider = provider2;
    }

    public static I3.a_2<GamesLobbyHintTutorialFragment> create(d_2<b_2> provider, d_2<FeatureFlagRepository> provider2) {
        return new GamesLobbyHintTutorialFragment_MembersInjector(provider, provider2);
    }

    /**
     * Overload for p4.a_2 sources, each passed through e_2.a so both create paths end with the
     * same constructor.
     */
    public static I3.a_2<GamesLobbyHintTutorialFragment> create(p4.a_2<b_2> providerSource, p4.a_2<FeatureFlagRepository> providerSource2) {
        return new GamesLobbyHintTutorialFragment_MembersInjector(e_2.a(providerSource), e_2.a(providerSource2));
    }

    /**
     * These setters assign the fragment's fields directly, so analytics and featureFlags must stay
     * visible to this package and keep these names.
     */
    public static void injectAnalytics(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment, b_2 analytics) {
        gamesLobbyHintTutorialFragment.analytics = analytics;
    }

    public static void injectFeatureFlags(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment, FeatureFlagRepository featureFlagRepository) {
        gamesLobbyHintTutorialFragment.featureFlags = featureFlagRepository;
    }

    @Override
    public void injectMembers(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment) {
        // Every injection calls get() on both providers anew; analytics is assigned before
        // featureFlags.
        injectAnalytics(gamesLobbyHintTutorialFragment, this.analyticsProvider.get());
        injectFeatureFlags(gamesLobbyHintTutorialFragment, this.featureFlagsProvider.get());
    }
}
