package com.va.lottery.feature.rewards.redeem_points;

import analytics.Analytics;

import a4.d_2;
import a4.e_2;

public final class RedeemPointsFragment_MembersInjector implements P3.a_2<RedeemPointsFragment> {
  private final d_2<Analytics> analyticsProvider;

  public RedeemPointsFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static P3.a_2<RedeemPointsFragment> create(d_2<Analytics> analyticsProvider) {
    return new RedeemPointsFragment_MembersInjector(analyticsProvider);
  }

  public static P3.a_2<RedeemPointsFragment> create(w4.a_2<Analytics> analyticsProvider) {
    return new RedeemPointsFragment_MembersInjector(e_2.a(analyticsProvider));
  }

  @Override
  public void injectMembers(RedeemPointsFragment instance) {
    // Fetches a value from the provider per injection rather than once at construction.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Sets the field without a provider; the fragment's analytics field must not become private.
   */
  public static void injectAnalytics(RedeemPointsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
