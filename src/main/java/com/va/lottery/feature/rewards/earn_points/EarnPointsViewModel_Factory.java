package com.va.lottery.feature.rewards.earn_points;

import loyalty.ui.LoyaltyDataSource;

import injection.InjectionProvider;
import providers.InstanceFactory;
import providers.Provider2;

/**
 * Builds a new EarnPointsViewModel on every get(), fetching the data source from its provider each
 * time.
 */
public final class EarnPointsViewModel_Factory implements Provider2 {
  private final Provider2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public EarnPointsViewModel_Factory(
      Provider2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static EarnPointsViewModel_Factory create(
      InjectionProvider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // InjectionProvider arguments are adapted with InstanceFactory.create; the other overload
    // takes its provider as is.
    return new EarnPointsViewModel_Factory(InstanceFactory.create(loyaltyRepositoryProvider));
  }

  public static EarnPointsViewModel_Factory create(
      Provider2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new EarnPointsViewModel_Factory(loyaltyRepositoryProvider);
  }

  public static EarnPointsViewModel newInstance(LoyaltyDataSource loyaltyRepository) {
    return new EarnPointsViewModel(loyaltyRepository);
  }

  @Override
  public EarnPointsViewModel get() {
    return newInstance(loyaltyRepositoryProvider.get());
  }
}
