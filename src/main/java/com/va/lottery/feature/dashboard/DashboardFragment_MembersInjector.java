/*
 * Fills the injected fields of a DashboardFragment that already exists. The NPI wrapper and login
 * repository go through the BaseFragment injector, and analytics is written straight into the
 * fragment's own field. Dagger keeps one injector holding three providers and calls injectMembers
 * once per fragment instance.
 */
package com.va.lottery.feature.dashboard;

import com.va.lottery.BaseFragment_MembersInjector;

import analytics.Analytics;
import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;
import app.login.ui.LoginRepository;
import npi.NpiWrapper;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public DashboardFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new DashboardFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
  }

  public static MembersInjector<DashboardFragment> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider before building the same
    // injector.
    return new DashboardFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider),
        Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each provider is asked once per injectMembers call: the base-class fields are set first,
    // then the fragment's analytics field.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(DashboardFragment instance, Analytics analytics) {
    // This is a plain field write with no null check, so the analytics field must stay visible to
    // this package.
    instance.analytics = analytics;
  }
}
