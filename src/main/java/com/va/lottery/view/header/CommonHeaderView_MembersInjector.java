package com.va.lottery.view.header;

import app.login.ui.SessionRepository2;

import loyalty.ui.LoyaltyDataSource;

import P3.a_2;

import a4.d_2;
import a4.e_2;

import app.util.random.DataStore;

import analytics.Analytics;

import tutorial.TutorialRepository;

/**
 * Fills five fields of CommonHeaderView by direct assignment, so those fields must stay visible
 * from this package.
 */
public final class CommonHeaderView_MembersInjector implements a_2<CommonHeaderView> {
  private final d_2<DataStore> datastoreProvider;

  private final d_2<SessionRepository2> loginRepositoryProvider;

  private final d_2<Analytics> analyticsProvider;

  private final d_2<TutorialRepository> tutorialRepositoryProvider;

  private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;

  public CommonHeaderView_MembersInjector(d_2<DataStore> datastoreProvider,
      d_2<SessionRepository2> loginRepositoryProvider,
      d_2<Analytics> analyticsProvider,
      d_2<TutorialRepository> tutorialRepositoryProvider,
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.datastoreProvider = datastoreProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static a_2<CommonHeaderView> create(
      d_2<DataStore> datastoreProvider, d_2<SessionRepository2> loginRepositoryProvider,
      d_2<Analytics> analyticsProvider,
      d_2<TutorialRepository> tutorialRepositoryProvider,
      d_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    return new CommonHeaderView_MembersInjector(datastoreProvider, loginRepositoryProvider, analyticsProvider, tutorialRepositoryProvider, loyaltyRepositoryProvider);
  }

  public static a_2<CommonHeaderView> create(
      w4.a_2<DataStore> datastoreProvider,
      w4.a_2<SessionRepository2> loginRepositoryProvider,
      w4.a_2<Analytics> analyticsProvider,
      w4.a_2<TutorialRepository> tutorialRepositoryProvider,
      w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Each argument goes through e_2.a in constructor order. Swapping two arguments fails to
    // compile only because their types differ.
    return new CommonHeaderView_MembersInjector(e_2.a(datastoreProvider), e_2.a(loginRepositoryProvider), e_2.a(analyticsProvider), e_2.a(tutorialRepositoryProvider), e_2.a(loyaltyRepositoryProvider));
  }

  /**
   * Calls get() once per field on every injection, in the order datastore, login, analytics,
   * tutorial, loyalty. Providers with side effects run in that order.
   */
  @Override
  public void injectMembers(CommonHeaderView instance) {
    injectDatastore(instance, datastoreProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTutorialRepository(instance, tutorialRepositoryProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  /**
   * These static setters let a caller set one field without building the whole injector.
   */
  public static void injectAnalytics(CommonHeaderView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDatastore(CommonHeaderView instance, DataStore datastore) {
    instance.datastore = datastore;
  }

  public static void injectLoginRepository(CommonHeaderView instance,
      SessionRepository2 loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectLoyaltyRepository(CommonHeaderView instance,
      LoyaltyDataSource loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }

  public static void injectTutorialRepository(CommonHeaderView instance,
      TutorialRepository tutorialRepository) {
    instance.tutorialRepository = tutorialRepository;
  }
}
