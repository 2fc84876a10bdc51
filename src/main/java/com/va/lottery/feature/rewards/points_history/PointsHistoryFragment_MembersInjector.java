package com.va.lottery.feature.rewards.points_history;

import analytics.Analytics;

import a4.d_2;
import a4.e_2;

public final class PointsHistoryFragment_MembersInjector implements P3.a_2<PointsHistoryFragment> {
  private final d_2<Analytics> analyticsProvider;

  public PointsHistoryFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static P3.a_2<PointsHistoryFragment> create(d_2<Analytics> analyticsProvider) {
    return new PointsHistoryFragment_MembersInjector(analyticsProvider);
  }

  public static P3.a_2<PointsHistoryFragment> create(w4.a_2<Analytics> analyticsProvider) {
    return new PointsHistoryFragment_MembersInjector(e_2.a(analyticsProvider));
  }

  @Override
  public void injectMembers(PointsHistoryFragment instance) {
    // The provider is queried again on each injection, so each fragment gets the value current at
    // that call.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PointsHistoryFragment instance, Analytics analytics) {
    // A direct field write: the fragment's analytics field has to stay visible to this package.
    instance.analytics = analytics;
  }
}
