package com.va.lottery.feature.games.scratchers;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the feature flag repository, the one injected field of a ScratcherDemoFragment.
 */
public final class ScratcherDemoFragment_MembersInjector implements MembersInjector<ScratcherDemoFragment> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public ScratcherDemoFragment_MembersInjector(Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public void injectMembers(ScratcherDemoFragment instance) {
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
  }

  public static void injectFeatureFlagRepository(ScratcherDemoFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }
}
