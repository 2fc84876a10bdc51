/*
 * Turns a provider of LoyaltyDataSource into RedeemPointsListViewModel instances. get resolves the
 * provider and passes the data source to newInstance; both create overloads end at the same
 * constructor, one of them after wrapping a javax.inject.Provider.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RedeemPointsListViewModel_Factory implements Provider {
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public RedeemPointsListViewModel_Factory(Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  /**
   * Keeps the given provider unchanged; no value is fetched until get is called.
   */
  public static RedeemPointsListViewModel_Factory create(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RedeemPointsListViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static RedeemPointsListViewModel_Factory create(
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider so the field keeps the Provider type both overloads share.
    return new RedeemPointsListViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  @Override
  public RedeemPointsListViewModel get() {
    // Each call yields a fresh view model, since nothing here keeps the last one built.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  /**
   * Bypasses the provider entirely, so the caller decides which data source the view model
   * receives.
   */
  public static RedeemPointsListViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new RedeemPointsListViewModel(loyaltyRepository);
  }
}
