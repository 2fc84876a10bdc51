/*
 * Produces RedeemPointsViewModel instances from a provider of LoyaltyDataSource. The provider is
 * stored once, and get looks it up and forwards the data source to newInstance, which makes the
 * view model constructor call for both paths.
 */
package com.va.lottery.feature.rewards.redeem_points;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RedeemPointsViewModel_Factory implements Provider {
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public RedeemPointsViewModel_Factory(Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  /**
   * Stores the provider as given without checking it, so a null provider fails only when get runs.
   */
  public static RedeemPointsViewModel_Factory create(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new RedeemPointsViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static RedeemPointsViewModel_Factory create(
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Passes the javax.inject.Provider through Providers.asDaggerProvider so both create overloads store the same provider type.
    return new RedeemPointsViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  @Override
  public RedeemPointsViewModel get() {
    // A new view model is built per call; whether the data source is shared between them depends
    // only on what the provider returns.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static RedeemPointsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new RedeemPointsViewModel(loyaltyRepository);
  }
}
