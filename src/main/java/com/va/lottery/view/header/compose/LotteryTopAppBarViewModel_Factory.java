package com.va.lottery.view.header.compose;

import app.login.ui.SessionRepository2;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

import tutorial.TutorialRepository;

import app.util.random.DataStore;

/**
 * Every get() builds a new LotteryTopAppBarViewModel and reads all five providers again.
 */
public final class LotteryTopAppBarViewModel_Factory implements d_2 {
  private final d_2<Analytics> analyticsProvider;

  private final d_2<TutorialRepository> tutorialRepositoryProvider;

  private final d_2<SessionRepository2> loginRepositoryProvider;

  private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

  private final d_2<DataStore> datastoreProvider;

  public LotteryTopAppBarViewModel_Factory(d_2<Analytics> analyticsProvider,
      d_2<TutorialRepository> tutorialRepositoryProvider,
      d_2<SessionRepository2> loginRepositoryProvider,
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider,
      d_2<DataStore> datastoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public LotteryTopAppBarViewModel get() {
    // Argument order must match the LotteryTopAppBarViewModel constructor: analytics, tutorial,
    // login, loyalty, datastore. This differs from the order in CommonHeaderView_MembersInjector.
    return newInstance(analyticsProvider.get(), tutorialRepositoryProvider.get(), loginRepositoryProvider.get(), loyaltyRepositoryProvider.get(), datastoreProvider.get());
  }

  /**
   * The w4.a_2 overload passes each argument through e_2.a before storing it.
   */
  public static LotteryTopAppBarViewModel_Factory create(w4.a_2<Analytics> analyticsProvider,
      w4.a_2<TutorialRepository> tutorialRepositoryProvider,
      w4.a_2<SessionRepository2> loginRepositoryProvider,
      w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider,
      w4.a_2<DataStore> datastoreProvider) {
    return new LotteryTopAppBarViewModel_Factory(e_2.a(analyticsProvider), e_2.a(tutorialRepositoryProvider), e_2.a(loginRepositoryProvider), e_2.a(loyaltyRepositoryProvider), e_2.a(datastoreProvider));
  }

  public static LotteryTopAppBarViewModel_Factory create(d_2<Analytics> analyticsProvider,
      d_2<TutorialRepository> tutorialRepositoryProvider,
      d_2<SessionRepository2> loginRepositoryProvider,
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider,
      d_2<DataStore> datastoreProvider) {
    return new LotteryTopAppBarViewModel_Factory(analyticsProvider, tutorialRepositoryProvider, loginRepositoryProvider, loyaltyRepositoryProvider, datastoreProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without providers.
   */
  public static LotteryTopAppBarViewModel newInstance(Analytics analytics,
      TutorialRepository tutorialRepository, SessionRepository2 loginRepository,
      LoyaltyDataSource loyaltyRepository, DataStore datastore) {
    return new LotteryTopAppBarViewModel(analytics, tutorialRepository, loginRepository, loyaltyRepository, datastore);
  }
}
