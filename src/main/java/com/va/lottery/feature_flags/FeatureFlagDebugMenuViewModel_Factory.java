package com.va.lottery.feature_flags;

import a4.d_2;
import a4.e_2;

/**
 * Single-dependency factory. Each get() reads the repository provider once and returns a new
 * FeatureFlagDebugMenuViewModel.
 */
public final class FeatureFlagDebugMenuViewModel_Factory implements d_2 {
  private final d_2<FeatureFlagRepository> featureFlagRepositoryProvider;

  public FeatureFlagDebugMenuViewModel_Factory(
      d_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public FeatureFlagDebugMenuViewModel get() {
    return newInstance(featureFlagRepositoryProvider.get());
  }

  /**
   * Overload for w4.a_2, whose provider passes through e_2.a before it is stored.
   */
  public static FeatureFlagDebugMenuViewModel_Factory create(
      w4.a_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new FeatureFlagDebugMenuViewModel_Factory(e_2.a(featureFlagRepositoryProvider));
  }

  public static FeatureFlagDebugMenuViewModel_Factory create(
      d_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new FeatureFlagDebugMenuViewModel_Factory(featureFlagRepositoryProvider);
  }

  public static FeatureFlagDebugMenuViewModel newInstance(
      FeatureFlagRepository featureFlagRepository) {
    return new FeatureFlagDebugMenuViewModel(featureFlagRepository);
  }
}
