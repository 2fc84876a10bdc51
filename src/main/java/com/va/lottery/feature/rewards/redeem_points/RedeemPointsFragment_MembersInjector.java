/*
 * Injects an Analytics value into the analytics field of a RedeemPointsFragment. The injector
 * holds one provider set at construction; injectMembers reads it and passes the value to
 * injectAnalytics, the static step that only assigns the field.
 */
package com.va.lottery.feature.rewards.redeem_points;

import analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RedeemPointsFragment_MembersInjector implements MembersInjector<RedeemPointsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RedeemPointsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RedeemPointsFragment> create(Provider<Analytics> analyticsProvider) {
    return new RedeemPointsFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider before storing it, so
   * injection then behaves the same as with the other overload.
   */
  public static MembersInjector<RedeemPointsFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new RedeemPointsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(RedeemPointsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RedeemPointsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
