/*
 * Sets the feature flag repository field on an InstantsGameDetailFragment; a create factory wraps
 * the provider, and each injectMembers call takes one value from it and assigns it to the
 * fragment.
 */
package com.va.lottery.feature.games.instants;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.feature_flags.FeatureFlagRepository;

public final class InstantsGameDetailFragment_MembersInjector implements MembersInjector<InstantsGameDetailFragment> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public InstantsGameDetailFragment_MembersInjector(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  public static MembersInjector<InstantsGameDetailFragment> create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new InstantsGameDetailFragment_MembersInjector(featureFlagRepositoryProvider);
  }

  /**
   * Takes a javax.inject provider and adapts it to Dagger's Provider type, giving the same
   * injector as the other factory.
   */
  public static MembersInjector<InstantsGameDetailFragment> create(
      javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new InstantsGameDetailFragment_MembersInjector(Providers.asDaggerProvider(featureFlagRepositoryProvider));
  }

  @Override
  public void injectMembers(InstantsGameDetailFragment instance) {
    // Calls get() on every injection, so whether fragments share one repository depends on how the
    // provider is scoped.
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
  }

  /**
   * Being static, it can set the field without an injector instance.
   */
  public static void injectFeatureFlagRepository(InstantsGameDetailFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }
}
