package com.va.lottery.feature.rewards.redeem_points.redeem_points_list;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

public final class RedeemPointsListViewModel_Factory implements d_2 {
  private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public RedeemPointsListViewModel_Factory(d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static RedeemPointsListViewModel_Factory create(
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RedeemPointsListViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static RedeemPointsListViewModel_Factory create(
      w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Converts the w4.a_2 with e_2.a so the field keeps the d_2 type both overloads share.
    return new RedeemPointsListViewModel_Factory(e_2.a(loyaltyRepositoryProvider));
  }

  @Override
  public RedeemPointsListViewModel get() {
    // A new view model is made per call; nothing here holds on to an earlier one.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static RedeemPointsListViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new RedeemPointsListViewModel(loyaltyRepository);
  }
}
