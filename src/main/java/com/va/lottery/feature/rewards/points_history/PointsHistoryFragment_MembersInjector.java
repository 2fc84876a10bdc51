/*
 * Sets the analytics field on a PointsHistoryFragment from a stored Analytics provider. The
 * injector is built through either create overload, and injectMembers then reads the provider and
 * delegates the assignment to injectAnalytics.
 */
package com.va.lottery.feature.rewards.points_history;

import analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PointsHistoryFragment_MembersInjector implements MembersInjector<PointsHistoryFragment> {
  private final Provider<Analytics> analyticsProvider;

  public PointsHistoryFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PointsHistoryFragment> create(Provider<Analytics> analyticsProvider) {
    return new PointsHistoryFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<PointsHistoryFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new PointsHistoryFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(PointsHistoryFragment instance) {
    // The provider is read on every call rather than in the constructor, so injecting two
    // fragments asks it twice and each gets whatever it returns at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PointsHistoryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
