/*
 * Builds MyRewardsViewModel instances, each given a LoyaltyDataSource taken from the stored
 * provider. The create overloads differ only in whether a javax.inject.Provider must first be
 * wrapped by Providers.asDaggerProvider. get asks the provider at call time, so each view model
 * receives whatever the provider returns then, while newInstance skips the provider for callers
 * already holding a data source.
 */
package com.va.lottery.feature.rewards.my_rewards;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyRewardsViewModel_Factory implements Provider {
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public MyRewardsViewModel_Factory(Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static MyRewardsViewModel_Factory create(Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new MyRewardsViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static MyRewardsViewModel_Factory create(javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new MyRewardsViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  @Override
  public MyRewardsViewModel get() {
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static MyRewardsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new MyRewardsViewModel(loyaltyRepository);
  }
}
