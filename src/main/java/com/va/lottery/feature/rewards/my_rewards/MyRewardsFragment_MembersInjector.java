package com.va.lottery.feature.rewards.my_rewards;

import analytics.Analytics;

import a4.d_2;
import a4.e_2;

public final class MyRewardsFragment_MembersInjector implements P3.a_2<MyRewardsFragment> {
  private final d_2<Analytics> analyticsProvider;

  public MyRewardsFragment_MembersInjector(d_2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static P3.a_2<MyRewardsFragment> create(d_2<Analytics> analyticsProvider) {
    return new MyRewardsFragment_MembersInjector(analyticsProvider);
  }

  public static P3.a_2<MyRewardsFragment> create(w4.a_2<Analytics> analyticsProvider) {
    return new MyRewardsFragment_MembersInjector(e_2.a(analyticsProvider));
  }

  @Override
  public void injectMembers(MyRewardsFragment instance) {
    // Each injection calls get again, so every fragment receives the provider's value at that
    // moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's analytics field must not become private.
   */
  public static void injectAnalytics(MyRewardsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
