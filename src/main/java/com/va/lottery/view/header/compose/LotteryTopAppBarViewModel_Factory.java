/*
 * Builds LotteryTopAppBarViewModel instances from five providers: analytics, tutorial repository,
 * login repository, loyalty source and data store. get pulls one value from each provider and
 * passes them to newInstance, which calls the view model's constructor. The create overloads build
 * the factory from either Dagger or javax.inject providers.
 */
package com.va.lottery.view.header.compose;

import app.login.ui.LoginRepository;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

import tutorial.TutorialRepository;

import app.util.random.DataStore;

public final class LotteryTopAppBarViewModel_Factory implements Provider {
  /**
   * Providers are stored in the view model's constructor order, which differs from
   * CommonHeaderView_MembersInjector's order for the same five types.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TutorialRepository> tutorialRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  private final Provider<DataStore> datastoreProvider;

  public LotteryTopAppBarViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<DataStore> datastoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public LotteryTopAppBarViewModel get() {
    // Each call builds a new view model and calls get() on all five providers in constructor
    // order. Nothing is cached here, so any reuse must be arranged by whoever holds the factory.
    return newInstance(analyticsProvider.get(), tutorialRepositoryProvider.get(), loginRepositoryProvider.get(), loyaltyRepositoryProvider.get(), datastoreProvider.get());
  }

  /**
   * The javax.inject.Provider overload passes each argument through Providers.asDaggerProvider before storing it.
   */
  public static LotteryTopAppBarViewModel_Factory create(javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<TutorialRepository> tutorialRepositoryProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      javax.inject.Provider<DataStore> datastoreProvider) {
    return new LotteryTopAppBarViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(tutorialRepositoryProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  /**
   * This overload stores the providers exactly as given.
   */
  public static LotteryTopAppBarViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<DataStore> datastoreProvider) {
    return new LotteryTopAppBarViewModel_Factory(analyticsProvider, tutorialRepositoryProvider, loginRepositoryProvider, loyaltyRepositoryProvider, datastoreProvider);
  }

  public static LotteryTopAppBarViewModel newInstance(Analytics analytics,
      TutorialRepository tutorialRepository, LoginRepository loginRepository,
      LoyaltyDataSource loyaltyRepository, DataStore datastore) {
    // Public and static, so a caller with ready dependencies can build the view model without
    // providers; the arguments pass straight through in the same order.
    return new LotteryTopAppBarViewModel(analytics, tutorialRepository, loginRepository, loyaltyRepository, datastore);
  }
}
