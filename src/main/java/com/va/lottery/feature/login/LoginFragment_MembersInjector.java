package com.va.lottery.feature.login;

import app.login.ui.LoginRepository;

import dagger.MembersInjector;

import npi.NpiWrapper;

import analytics.Analytics;

import dagger.internal.Providers;
import dagger.internal.Provider;

import com.va.lottery.BaseFragment_MembersInjector;

/**
 * Fills LoginFragment's injected fields. Two fields belong to BaseFragment and go through its
 * injector; analytics is set here.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Each InjectionProvider is adapted with Providers.asDaggerProvider before being stored.
    return new LoginFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  public static MembersInjector<LoginFragment> create(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoginFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Base-class fields are set before LoginFragment's own field. Every provider is queried on
    // each injectMembers call.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so LoginFragment.analytics must stay visible to this package.
   */
  public static void injectAnalytics(LoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
