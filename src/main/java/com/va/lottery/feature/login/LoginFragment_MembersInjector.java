package com.va.lottery.feature.login;

import app.login.ui.SessionRepository2;

import app.types.TypedMarker;

import npi.NpiWrapper;

import analytics.Analytics;

import di.InstanceFactory;
import di.Provider2;

import com.va.lottery.BaseFragment_MembersInjector;

/**
 * Fills LoginFragment's injected fields. Two fields belong to BaseFragment and go through its
 * injector; analytics is set here.
 */
public final class LoginFragment_MembersInjector implements TypedMarker<LoginFragment> {
  private final Provider2<NpiWrapper> npiWrapperProvider;

  private final Provider2<SessionRepository2> loginRepositoryProvider;

  private final Provider2<Analytics> analyticsProvider;

  public LoginFragment_MembersInjector(Provider2<NpiWrapper> npiWrapperProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<LoginFragment> create(
      injection.InjectionProvider<NpiWrapper> npiWrapperProvider,
      injection.InjectionProvider<SessionRepository2> loginRepositoryProvider,
      injection.InjectionProvider<Analytics> analyticsProvider) {
    // Each InjectionProvider is adapted with InstanceFactory.asProvider before being stored.
    return new LoginFragment_MembersInjector(InstanceFactory.asProvider(npiWrapperProvider), InstanceFactory.asProvider(loginRepositoryProvider), InstanceFactory.asProvider(analyticsProvider));
  }

  public static TypedMarker<LoginFragment> create(Provider2<NpiWrapper> npiWrapperProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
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
