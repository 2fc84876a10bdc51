/*
 * Builds a `RewardsViewModel` from a `LoyaltyDataSource` that it pulls from the stored provider
 * each time `get()` is called. The `create` overloads accept either provider type and adapt
 * `javax.inject` ones.
 */
package com.va.lottery.feature.rewards;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Providers;
import dagger.internal.Provider;

public final class RewardsViewModel_Factory implements Provider {
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public RewardsViewModel_Factory(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static RewardsViewModel_Factory create(
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RewardsViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  public static RewardsViewModel_Factory create(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RewardsViewModel_Factory(loyaltyRepositoryProvider);
  }

  /**
   * Builds directly from a given data source and bypasses the provider.
   */
  public static RewardsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new RewardsViewModel(loyaltyRepository);
  }

  @Override
  public RewardsViewModel get() {
    // Every call builds a new view model; nothing is cached here.
    return newInstance(loyaltyRepositoryProvider.get());
  }
}
