/*
 * Fills five fields of a CommonHeaderView from providers held since construction: data store,
 * login repository, analytics, tutorial repository and loyalty source. The two create overloads
 * differ only in which provider type they accept. injectMembers pulls one value from each provider
 * and hands it to a per-field static setter. The setters are public, so a caller with ready values
 * can set a field without any provider.
 */
package com.va.lottery.view.header;

import app.login.ui.LoginRepository;

import dagger.MembersInjector;
import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

import app.util.random.DataStore;

import analytics.Analytics;

import tutorial.TutorialRepository;

public final class CommonHeaderView_MembersInjector implements MembersInjector<CommonHeaderView> {
  /**
   * Every provider field is final and set once in the constructor, and the injector holds no other
   * state, so one instance can serve many views.
   */
  private final Provider<DataStore> datastoreProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TutorialRepository> tutorialRepositoryProvider;

  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  public CommonHeaderView_MembersInjector(Provider<DataStore> datastoreProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    this.datastoreProvider = datastoreProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static MembersInjector<CommonHeaderView> create(
      Provider<DataStore> datastoreProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Argument order is datastore, login, analytics, tutorial, loyalty, matching the constructor;
    // LotteryTopAppBarViewModel_Factory takes the same five types in a different order.
    return new CommonHeaderView_MembersInjector(datastoreProvider, loginRepositoryProvider, analyticsProvider, tutorialRepositoryProvider, loyaltyRepositoryProvider);
  }

  public static MembersInjector<CommonHeaderView> create(
      javax.inject.Provider<DataStore> datastoreProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<TutorialRepository> tutorialRepositoryProvider,
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
    // Each argument goes through Providers.asDaggerProvider in constructor order. Swapping two arguments fails to
    // compile only because their types differ.
    return new CommonHeaderView_MembersInjector(Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(tutorialRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider));
  }

  @Override
  public void injectMembers(CommonHeaderView instance) {
    // Fields are set in this fixed order with one get() per provider. If a provider throws, the
    // fields set before it keep their new values and the later ones keep their old ones.
    injectDatastore(instance, datastoreProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTutorialRepository(instance, tutorialRepositoryProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  /**
   * Each setter writes the field directly without a null check, so a null argument leaves the view
   * holding null.
   */
  public static void injectAnalytics(CommonHeaderView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDatastore(CommonHeaderView instance, DataStore datastore) {
    instance.datastore = datastore;
  }

  public static void injectLoginRepository(CommonHeaderView instance,
      LoginRepository loginRepository) {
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
