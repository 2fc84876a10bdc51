package com.va.lottery.feature.rewards.points_history;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

public final class PointsHistoryViewModel_Factory implements d_2 {
  private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public PointsHistoryViewModel_Factory(d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static PointsHistoryViewModel_Factory create(
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new PointsHistoryViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static PointsHistoryViewModel_Factory create(
      w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Passes the w4.a_2 through e_2.a so the stored provider keeps the d_2 type.
    return new PointsHistoryViewModel_Factory(e_2.a(loyaltyRepositoryProvider));
  }

  @Override
  public PointsHistoryViewModel get() {
    // Each call yields a separate view model; no instance is cached here.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static PointsHistoryViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new PointsHistoryViewModel(loyaltyRepository);
  }
}
