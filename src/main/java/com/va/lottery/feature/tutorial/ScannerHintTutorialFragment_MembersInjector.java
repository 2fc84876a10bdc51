/*
 * Fills the scanner hint tutorial fragment's fields from three Dagger providers. On each call,
 * injectMembers takes one value from each provider. It passes the NPI wrapper and login repository
 * to the base-fragment injector helpers and sets analytics through injectAnalytics. Both create
 * overloads yield the same injector; the javax.inject one first adapts each provider with
 * Providers.asDaggerProvider.
 */
package com.va.lottery.feature.tutorial;

import app.login.ui.LoginRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.BaseFragment_MembersInjector;

import npi.NpiWrapper;

import analytics.Analytics;

public final class ScannerHintTutorialFragment_MembersInjector implements MembersInjector<ScannerHintTutorialFragment> {
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ScannerHintTutorialFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ScannerHintTutorialFragment> create(
      Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ScannerHintTutorialFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
  }

  public static MembersInjector<ScannerHintTutorialFragment> create(
      javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new ScannerHintTutorialFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider),
        Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(ScannerHintTutorialFragment instance) {
    // Base-fragment fields come first, then analytics, matching the order the constructor takes
    // its providers.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static and callable without an injector instance. It writes the field directly, so the field
   * must remain reachable from this package.
   */
  public static void injectAnalytics(ScannerHintTutorialFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
