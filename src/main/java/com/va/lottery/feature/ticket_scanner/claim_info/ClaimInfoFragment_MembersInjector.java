/*
 * Fills the claim-info fragment's fields from three Dagger providers. On each call, injectMembers
 * pulls a value from each provider. It hands the first two to the base-fragment injector helpers
 * and sets analytics itself. The two create overloads differ only in whether the providers arrive
 * as Dagger's own Provider or as javax.inject ones, which are adapted first.
 */
package com.va.lottery.feature.ticket_scanner.claim_info;

import app.login.ui.LoginRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.BaseFragment_MembersInjector;

import npi.NpiWrapper;

import analytics.Analytics;

public final class ClaimInfoFragment_MembersInjector implements MembersInjector<ClaimInfoFragment> {
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ClaimInfoFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ClaimInfoFragment> create(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new ClaimInfoFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
  }

  public static MembersInjector<ClaimInfoFragment> create(
      javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new ClaimInfoFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider),
        Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(ClaimInfoFragment instance) {
    // The fields handled by the base-fragment helpers are set first, then analytics through this
    // class's own setter.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static and callable without an injector instance. It assigns the field directly, so the field
   * must stay visible from this package.
   */
  public static void injectAnalytics(ClaimInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
