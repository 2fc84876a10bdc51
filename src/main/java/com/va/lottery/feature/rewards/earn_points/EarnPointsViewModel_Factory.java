/*
 * Produces `EarnPointsViewModel` instances: `get()` pulls a `LoyaltyDataSource` from the stored
 * provider and passes it to `newInstance`. The overloaded `create` methods let callers supply a
 * Dagger or a `javax.inject` provider.
 */
package com.va.lottery.feature.rewards.earn_points;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Providers;
import dagger.internal.Provider;

public final class EarnPointsViewModel_Factory implements Provider {
  /**
   * Holds the provider, not the data source, so the data source is resolved at each `get()`.
   */
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public EarnPointsViewModel_Factory(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static EarnPointsViewModel_Factory create(
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // javax.inject.Provider arguments are adapted with Providers.asDaggerProvider; the other overload
    // takes its provider as is.
    return new EarnPointsViewModel_Factory(Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  public static EarnPointsViewModel_Factory create(
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new EarnPointsViewModel_Factory(loyaltyRepositoryProvider);
  }

  /**
   * Builds directly from a given data source, with no provider involved.
   */
  public static EarnPointsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new EarnPointsViewModel(loyaltyRepository);
  }

  @Override
  public EarnPointsViewModel get() {
    // No caching here: two `get()` calls give two distinct view models.
    return newInstance(loyaltyRepositoryProvider.get());
  }
}
