/*
 * Builds FeatureFlagDebugMenuViewModel from a single FeatureFlagRepository provider. get()
 * resolves the repository and passes it to newInstance.
 */
package com.va.lottery.feature_flags;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeatureFlagDebugMenuViewModel_Factory implements Provider {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public FeatureFlagDebugMenuViewModel_Factory(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public FeatureFlagDebugMenuViewModel get() {
    // The repository provider is read again on each get(), and each call yields a new view model.
    return newInstance(featureFlagRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject.Provider, whose provider passes through Providers.asDaggerProvider before it is stored.
   */
  public static FeatureFlagDebugMenuViewModel_Factory create(
      javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new FeatureFlagDebugMenuViewModel_Factory(Providers.asDaggerProvider(featureFlagRepositoryProvider));
  }

  public static FeatureFlagDebugMenuViewModel_Factory create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new FeatureFlagDebugMenuViewModel_Factory(featureFlagRepositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository the caller already holds.
   */
  public static FeatureFlagDebugMenuViewModel newInstance(
      FeatureFlagRepository featureFlagRepository) {
    return new FeatureFlagDebugMenuViewModel(featureFlagRepository);
  }
}
