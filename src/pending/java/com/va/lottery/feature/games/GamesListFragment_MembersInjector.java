/*
 * Fills the featureFlagRepository field of a GamesListFragment after the fragment has been
 * created, since the field is set by assignment rather than through a constructor. injectMembers
 * takes one value from the stored provider per call and routes it through the static
 * injectFeatureFlagRepository, which does the assignment.
 */
package com.va.lottery.feature.games;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GamesListFragment_MembersInjector
    implements MembersInjector<GamesListFragment> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  public GamesListFragment_MembersInjector(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  public static MembersInjector<GamesListFragment> create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new GamesListFragment_MembersInjector(featureFlagRepositoryProvider);
  }

  public static MembersInjector<GamesListFragment> create(
      javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    // Builds the same injector as the other overload, after passing its argument through Providers.asDaggerProvider.
    return new GamesListFragment_MembersInjector(Providers.asDaggerProvider(featureFlagRepositoryProvider));
  }

  @Override
  public void injectMembers(GamesListFragment instance) {
    // Called per injection, so two fragments may get one shared repository or two separate ones,
    // depending on the provider's binding.
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
  }

  /**
   * Overwrites any value the field already held, and a null argument is stored as is.
   */
  public static void injectFeatureFlagRepository(GamesListFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }
}
