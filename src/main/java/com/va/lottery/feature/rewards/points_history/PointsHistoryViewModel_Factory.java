/*
 * Creates PointsHistoryViewModel objects backed by a LoyaltyDataSource from the stored provider.
 * get resolves the provider and hands the result to newInstance, which performs the plain
 * constructor call and can be used on its own when a data source is already at hand.
 */
package com.va.lottery.feature.rewards.points_history;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PointsHistoryViewModel_Factory implements Provider {
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public PointsHistoryViewModel_Factory(Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static PointsHistoryViewModel_Factory create(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new PointsHistoryViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static PointsHistoryViewModel_Factory create(
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Passes the javax.inject.Provider through Providers.asDaggerProvider so the stored provider keeps the Provider type.
    return new PointsHistoryViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  @Override
  public PointsHistoryViewModel get() {
    // Nothing is cached here: two get calls build two distinct view models, sharing a data source
    // only if the provider returns the same one.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static PointsHistoryViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new PointsHistoryViewModel(loyaltyRepository);
  }
}
