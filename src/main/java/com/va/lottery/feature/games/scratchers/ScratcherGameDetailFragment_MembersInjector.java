package com.va.lottery.feature.games.scratchers;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the feature flag repository, the one injected field of a ScratcherGameDetailFragment.
 */
public final class ScratcherGameDetailFragment_MembersInjector implements MembersInjector<ScratcherGameDetailFragment> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public ScratcherGameDetailFragment_MembersInjector(Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public void injectMembers(ScratcherGameDetailFragment instance) {
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
  }

  public static void injectFeatureFlagRepository(ScratcherGameDetailFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }
}
