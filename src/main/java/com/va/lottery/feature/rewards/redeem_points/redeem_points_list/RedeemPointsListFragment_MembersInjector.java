package com.va.lottery.feature.rewards.redeem_points.redeem_points_list;

import analytics.Analytics;

import a4.d_2;
import a4.e_2;

public final class RedeemPointsListFragment_MembersInjector implements P3.a_2<RedeemPointsListFragment> {
  private final d_2<Analytics> analyticsProvider;

  public RedeemPointsListFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static P3.a_2<RedeemPointsListFragment> create(d_2<Analytics> analyticsProvider) {
    return new RedeemPointsListFragment_MembersInjector(analyticsProvider);
  }

  public static P3.a_2<RedeemPointsListFragment> create(w4.a_2<Analytics> analyticsProvider) {
    // Routes the w4.a_2 through e_2.a so the single constructor can take either provider form.
    return new RedeemPointsListFragment_MembersInjector(e_2.a(analyticsProvider));
  }

  @Override
  public void injectMembers(RedeemPointsListFragment instance) {
    // Calls get on every injection, so the fragment receives whatever the provider returns at that
    // time.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RedeemPointsListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
