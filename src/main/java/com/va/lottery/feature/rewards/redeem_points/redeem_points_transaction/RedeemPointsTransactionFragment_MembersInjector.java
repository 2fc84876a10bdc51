package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

public final class RedeemPointsTransactionFragment_MembersInjector implements P3.a_2<RedeemPointsTransactionFragment> {
  private final d_2<Analytics> analyticsProvider;

  public RedeemPointsTransactionFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static P3.a_2<RedeemPointsTransactionFragment> create(
      d_2<Analytics> analyticsProvider) {
    return new RedeemPointsTransactionFragment_MembersInjector(analyticsProvider);
  }

  public static P3.a_2<RedeemPointsTransactionFragment> create(
      w4.a_2<Analytics> analyticsProvider) {
    // Routes the w4.a_2 through e_2.a so both create overloads end up with the same stored
    // provider type.
    return new RedeemPointsTransactionFragment_MembersInjector(e_2.a(analyticsProvider));
  }

  @Override
  public void injectMembers(RedeemPointsTransactionFragment instance) {
    // Asks the provider again for each injection instead of caching one analytics value for every
    // fragment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RedeemPointsTransactionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
