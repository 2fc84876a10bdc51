/*
 * Assigns an Analytics value to the analytics field of a RedeemPointsTransactionFragment. The
 * injector keeps a single provider; injectMembers resolves it and delegates to injectAnalytics,
 * which performs only the field write, so a fragment injected twice ends with the value from the
 * last call.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

public final class RedeemPointsTransactionFragment_MembersInjector implements MembersInjector<RedeemPointsTransactionFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RedeemPointsTransactionFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Keeps the provider as passed; nothing is read from it until injectMembers runs.
   */
  public static MembersInjector<RedeemPointsTransactionFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RedeemPointsTransactionFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<RedeemPointsTransactionFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Routes the javax.inject.Provider through Providers.asDaggerProvider so both create overloads end up with the same stored
    // provider type.
    return new RedeemPointsTransactionFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(RedeemPointsTransactionFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RedeemPointsTransactionFragment instance, Analytics analytics) {
    // Overwrites any analytics value the fragment already holds.
    instance.analytics = analytics;
  }
}
