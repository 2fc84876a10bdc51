package com.va.lottery.feature.rewards.redeem_points;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

public final class RedeemPointsViewModel_Factory implements d_2 {
  private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public RedeemPointsViewModel_Factory(d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static RedeemPointsViewModel_Factory create(
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RedeemPointsViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static RedeemPointsViewModel_Factory create(
      w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Passes the w4.a_2 through e_2.a so both create overloads store the same provider type.
    return new RedeemPointsViewModel_Factory(e_2.a(loyaltyRepositoryProvider));
  }

  @Override
  public RedeemPointsViewModel get() {
    // Every get builds a new view model, no caching, from the data source the provider returns
    // then.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static RedeemPointsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new RedeemPointsViewModel(loyaltyRepository);
  }
}
