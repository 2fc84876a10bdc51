/*
 * Fills the analytics field of a MyRewardsFragment from a stored Analytics provider. Either create
 * overload builds the injector, and the one taking a javax.inject.Provider wraps it first.
 * injectMembers asks the provider for a value on each call and hands it to the static
 * injectAnalytics, which can also be called directly with a ready value.
 */
package com.va.lottery.feature.rewards.my_rewards;

import analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyRewardsFragment_MembersInjector implements MembersInjector<MyRewardsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public MyRewardsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MyRewardsFragment> create(Provider<Analytics> analyticsProvider) {
    return new MyRewardsFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<MyRewardsFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new MyRewardsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(MyRewardsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so it overwrites any value the fragment already holds.
   */
  public static void injectAnalytics(MyRewardsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
