/*
 * Turns a provider of LoyaltyDataSource into a provider of ElbeTraViewModel. Each get() pulls one
 * data source and hands it to newInstance.
 */
package com.va.lottery.feature.rewards.reward_tiers;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Creates a new ElbeTraViewModel on every get(); nothing is cached here.
 */
public final class ElbeTraViewModel_Factory implements Provider<ElbeTraViewModel> {
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public ElbeTraViewModel_Factory(Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public ElbeTraViewModel get() {
    // Whether view models share one data source depends on the scope of the source provider, not
    // on this class.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static ElbeTraViewModel_Factory create(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new ElbeTraViewModel_Factory(loyaltyRepositoryProvider);
  }

  /**
   * The javax overload wraps its argument with Providers.asDaggerProvider, so both create paths
   * build the same factory.
   */
  public static ElbeTraViewModel_Factory create(
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new ElbeTraViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  /**
   * Builds the view model directly from a data source you already have, with no provider involved.
   */
  public static ElbeTraViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new ElbeTraViewModel(loyaltyRepository);
  }
}
