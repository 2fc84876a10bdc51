package com.va.lottery.feature.rewards.my_rewards;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

public final class MyRewardsViewModel_Factory implements d_2 {
  private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public MyRewardsViewModel_Factory(d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static MyRewardsViewModel_Factory create(d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new MyRewardsViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static MyRewardsViewModel_Factory create(w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new MyRewardsViewModel_Factory(e_2.a(loyaltyRepositoryProvider));
  }

  @Override
  public MyRewardsViewModel get() {
    return newInstance(loyaltyRepositoryProvider.get());
  }

  /**
   * Constructs the view model straight from a data source, with no provider involved.
   */
  public static MyRewardsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new MyRewardsViewModel(loyaltyRepository);
  }
}
