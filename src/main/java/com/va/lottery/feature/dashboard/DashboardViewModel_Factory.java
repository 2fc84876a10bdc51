/*
 * Creates DashboardViewModel instances for Dagger from nine providers. They cover string and color
 * resources, login, loyalty, dashboard, game statistics and promos data, a data store, and
 * analytics. The factory holds only providers: every get resolves all nine anew and hands the
 * results to newInstance, which calls the view model constructor directly.
 */
package com.va.lottery.feature.dashboard;

import app.ui.PromosRepository;

import analytics.Analytics;
import app.dashboard2.DashboardRepository;
import app.login.ui.LoginRepository;
import app.ui.lambdas.GameStatisticsSource;
import app.util.random.DataStore;
import colors.ColorResources;
import dagger.internal.Provider;
import dagger.internal.Providers;
import loyalty.ui.LoyaltyDataSource;
import resources.StringResources;

/**
 * Builds a DashboardViewModel from nine providers. Several names do not match their types:
 * loginRepository is a LoginRepository, loyaltyRepository a LoyaltyDataSource, and
 * gamesListRepository a GameStatisticsSource. Match arguments by position and type, not by name.
 */
public final class DashboardViewModel_Factory implements Provider<DashboardViewModel> {
  /**
   * The nine provider fields are final and set once in the constructor, in the same order that get
   * later resolves them.
   */
  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<GameStatisticsSource> gamesListRepositoryProvider;

  private final Provider<PromosRepository> promosRepositoryProvider;

  private final Provider<DataStore> datastoreProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * All nine provider types differ, so passing providers in the wrong order fails to compile
   * rather than silently swapping dependencies.
   */
  public DashboardViewModel_Factory(Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<GameStatisticsSource> gamesListRepositoryProvider,
      Provider<PromosRepository> promosRepositoryProvider,
      Provider<DataStore> datastoreProvider, Provider<Analytics> analyticsProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.gamesListRepositoryProvider = gamesListRepositoryProvider;
    this.promosRepositoryProvider = promosRepositoryProvider;
    this.datastoreProvider = datastoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * get can be called many times. If any provider throws, the exception propagates and no view
   * model is built.
   */
  @Override
  public DashboardViewModel get() {
    // Providers are asked in declaration order, once each per call. No view model is cached here,
    // so each call builds a new DashboardViewModel; whether its dependencies are shared depends on
    // what each provider returns.
    return newInstance(stringResourcesProvider.get(), colorResourcesProvider.get(), loginRepositoryProvider.get(), loyaltyRepositoryProvider.get(), dashboardRepositoryProvider.get(), gamesListRepositoryProvider.get(), promosRepositoryProvider.get(), datastoreProvider.get(), analyticsProvider.get());
  }

  public static DashboardViewModel_Factory create(
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      javax.inject.Provider<DashboardRepository> dashboardRepositoryProvider,
      javax.inject.Provider<GameStatisticsSource> gamesListRepositoryProvider,
      javax.inject.Provider<PromosRepository> promosRepositoryProvider,
      javax.inject.Provider<DataStore> datastoreProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, then builds the factory
    // exactly as the other overload does.
    return new DashboardViewModel_Factory(Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider), Providers.asDaggerProvider(dashboardRepositoryProvider), Providers.asDaggerProvider(gamesListRepositoryProvider), Providers.asDaggerProvider(promosRepositoryProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  public static DashboardViewModel_Factory create(
      Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<GameStatisticsSource> gamesListRepositoryProvider,
      Provider<PromosRepository> promosRepositoryProvider,
      Provider<DataStore> datastoreProvider, Provider<Analytics> analyticsProvider) {
    // Passes the Dagger providers through unchanged.
    return new DashboardViewModel_Factory(stringResourcesProvider, colorResourcesProvider, loginRepositoryProvider, loyaltyRepositoryProvider, dashboardRepositoryProvider, gamesListRepositoryProvider, promosRepositoryProvider, datastoreProvider, analyticsProvider);
  }

  public static DashboardViewModel newInstance(StringResources stringResources,
      ColorResources colorResources, LoginRepository loginRepository,
      LoyaltyDataSource loyaltyRepository, DashboardRepository dashboardRepository,
      GameStatisticsSource gamesListRepository, PromosRepository promosRepository,
      DataStore datastore, Analytics analytics) {
    // The argument order must follow the DashboardViewModel constructor. Any change to that
    // constructor's parameters needs the same change here, in get, in the factory constructor and
    // in both create overloads.
    return new DashboardViewModel(stringResources, colorResources, loginRepository, loyaltyRepository, dashboardRepository, gamesListRepository, promosRepository, datastore, analytics);
  }
}
