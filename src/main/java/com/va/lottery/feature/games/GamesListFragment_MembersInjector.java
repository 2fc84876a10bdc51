package com.va.lottery.feature.games;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import S3.a_2;

import d4.d_2;
import d4.e_2;

/**
 * Sets GamesListFragment's feature flag field from a provider it keeps but never caches.
 */
public final class GamesListFragment_MembersInjector
    implements a_2<GamesListFragment> {
  private final d_2<FeatureFlagRepository> featureFlagRepositoryProvider;

  public GamesListFragment_MembersInjector(
      d_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  public static a_2<GamesListFragment> create(
      d_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new GamesListFragment_MembersInjector(featureFlagRepositoryProvider);
  }

  public static a_2<GamesListFragment> create(
      z4.a_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    // Builds the same injector as the other overload, after passing its argument through e_2.a.
    return new GamesListFragment_MembersInjector(e_2.a(featureFlagRepositoryProvider));
  }

  @Override
  public void injectMembers(GamesListFragment instance) {
    // The provider is read on every call, so a second injection may assign a different repository.
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
  }

  public static void injectFeatureFlagRepository(GamesListFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    // Overwrites any existing value and does no null check.
    instance.featureFlagRepository = featureFlagRepository;
  }
}
