package com.va.lottery.feature.rewards;

import analytics.Analytics;
import app.login.ui.SessionRepository2;
import app.types.TypedMarker;
import com.va.lottery.BaseFragment_MembersInjector;
import injection.InjectionProvider;
import providers.InstanceFactory;
import providers.Provider2;
import npi.NpiWrapper;

/**
 * Fills the injectable fields of a RewardsFragment, each from its own provider. The providers are
 * held here, not the values they give.
 */
public final class RewardsFragment_MembersInjector implements TypedMarker<RewardsFragment> {
  private final Provider2<NpiWrapper> npiWrapperProvider;

  private final Provider2<SessionRepository2> loginRepositoryProvider;

  private final Provider2<Analytics> analyticsProvider;

  public RewardsFragment_MembersInjector(Provider2<NpiWrapper> npiWrapperProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<RewardsFragment> create(
      Provider2<NpiWrapper> npiWrapperProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    return new RewardsFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
  }

  public static TypedMarker<RewardsFragment> create(
      InjectionProvider<NpiWrapper> npiWrapperProvider,
      InjectionProvider<SessionRepository2> loginRepositoryProvider,
      InjectionProvider<Analytics> analyticsProvider) {
    // For InjectionProvider arguments, each is adapted with InstanceFactory.create first.
    // Otherwise this matches the other create.
    return new RewardsFragment_MembersInjector(InstanceFactory.create(npiWrapperProvider), InstanceFactory.create(loginRepositoryProvider), InstanceFactory.create(analyticsProvider));
  }

  @Override
  public void injectMembers(RewardsFragment instance) {
    // BaseFragment's fields are set first, through its own injector, then the field this class
    // adds.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so this one field can be set without building the injector.
   */
  public static void injectAnalytics(RewardsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
