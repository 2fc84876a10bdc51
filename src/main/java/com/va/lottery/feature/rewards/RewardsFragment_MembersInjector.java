/*
 * Fills a `RewardsFragment`'s injected fields from three providers. On each `injectMembers` it
 * pulls one value from each provider: it passes `NpiWrapper` and `LoginRepository` to
 * `BaseFragment`'s injector and writes `Analytics` itself. The two `create` overloads differ only
 * in the provider type they accept; `javax.inject` providers are adapted first.
 */
package com.va.lottery.feature.rewards;

import analytics.Analytics;
import app.login.ui.LoginRepository;
import dagger.MembersInjector;
import com.va.lottery.BaseFragment_MembersInjector;
import dagger.internal.Providers;
import dagger.internal.Provider;
import npi.NpiWrapper;

public final class RewardsFragment_MembersInjector implements MembersInjector<RewardsFragment> {
  /**
   * Providers are kept rather than values, so dependencies are resolved only when `injectMembers`
   * runs.
   */
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public RewardsFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RewardsFragment> create(
      Provider<NpiWrapper> npiWrapperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new RewardsFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
  }

  public static MembersInjector<RewardsFragment> create(
      javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // For javax.inject.Provider arguments, each is adapted with Providers.asDaggerProvider first.
    // Otherwise this matches the other create.
    return new RewardsFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(RewardsFragment instance) {
    // Base-class fields are set through `BaseFragment`'s own injector, so its field rules stay in
    // one place.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    // Each `injectMembers` call calls `get()` again; whether that yields the same object depends
    // on each provider's binding.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * A plain field write, so `analytics` must be non-private and visible from this package.
   */
  public static void injectAnalytics(RewardsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
