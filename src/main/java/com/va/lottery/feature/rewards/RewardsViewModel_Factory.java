package com.va.lottery.feature.rewards;

import loyalty.ui.LoyaltyDataSource;

import injection.InjectionProvider;
import providers.InstanceFactory;
import providers.Provider2;

/**
 * Builds a new RewardsViewModel on every get(); no instance is cached here.
 */
public final class RewardsViewModel_Factory implements Provider2 {
  private final Provider2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public RewardsViewModel_Factory(
      Provider2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static RewardsViewModel_Factory create(
      InjectionProvider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RewardsViewModel_Factory(InstanceFactory.create(loyaltyRepositoryProvider));
  }

  public static RewardsViewModel_Factory create(
      Provider2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RewardsViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static RewardsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new RewardsViewModel(loyaltyRepository);
  }

  @Override
  public RewardsViewModel get() {
    // The data source is fetched from its provider at each call, not at construction.
    return newInstance(loyaltyRepositoryProvider.get());
  }
}
