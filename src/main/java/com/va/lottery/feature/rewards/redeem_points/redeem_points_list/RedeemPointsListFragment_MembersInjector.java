/*
 * Supplies the analytics field of a RedeemPointsListFragment from an Analytics provider stored at
 * construction. Callers build the injector through either create overload, then call injectMembers
 * for each fragment; it resolves the provider and passes the value to injectAnalytics.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list;

import analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RedeemPointsListFragment_MembersInjector implements MembersInjector<RedeemPointsListFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RedeemPointsListFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RedeemPointsListFragment> create(Provider<Analytics> analyticsProvider) {
    return new RedeemPointsListFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<RedeemPointsListFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
    // Routes the javax.inject.Provider through Providers.asDaggerProvider so the single constructor can take either provider form.
    return new RedeemPointsListFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(RedeemPointsListFragment instance) {
    // Reading the provider here, not in the constructor, means the Analytics value is chosen at
    // injection time.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Being static, it lets code that already holds an Analytics value set the field without going
   * through a provider.
   */
  public static void injectAnalytics(RedeemPointsListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
