/*
 * Fills four fields of the bottom-menu hint tutorial activity from Dagger providers. On each call,
 * injectMembers reads every provider once. It gives the NPI wrapper, login repository and loyalty
 * data source to the base-activity injector helpers, and sets analytics itself through
 * injectAnalytics. The create overloads take Dagger or javax.inject providers and adapt the
 * latter.
 */
package com.va.lottery.feature.tutorial;

import app.login.ui.LoginRepository;

import loyalty.ui.LoyaltyDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.BaseActivity_MembersInjector;

import npi.NpiWrapper;

import analytics.Analytics;

public final class BottomMenuHintTutorialActivity_MembersInjector implements MembersInjector<BottomMenuHintTutorialActivity> {
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Supplies the value passed to injectLoyaltyRepository below.
   */
  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public BottomMenuHintTutorialActivity_MembersInjector(
      Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BottomMenuHintTutorialActivity> create(
      Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new BottomMenuHintTutorialActivity_MembersInjector(npiWrapperProvider, loginRepositoryProvider, loyaltyRepositoryProvider, analyticsProvider);
  }

  public static MembersInjector<BottomMenuHintTutorialActivity> create(
      javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so the constructor only
    // ever receives Dagger providers, whatever the caller holds.
    return new BottomMenuHintTutorialActivity_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider),
        Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider),
        Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(BottomMenuHintTutorialActivity instance) {
    // The three base-activity fields are set before analytics, in the same order the constructor
    // takes its providers.
    BaseActivity_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static and usable without an injector instance. It assigns the field directly, so the field
   * must stay visible from this package.
   */
  public static void injectAnalytics(BottomMenuHintTutorialActivity instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
