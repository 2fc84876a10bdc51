package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.login.ui.SessionRepository2;
import app.types.TypedMarker;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Supplies analytics and a SessionRepository2, and stores the repository in the fragment's
 * loginRepository field.
 */
public final class GamingControlsFragment_MembersInjector implements TypedMarker<GamingControlsFragment> {
  private final Provider2<Analytics> analyticsProvider;

  private final Provider2<SessionRepository2> loginRepositoryProvider;

  public GamingControlsFragment_MembersInjector(Provider2<Analytics> analyticsProvider,
      Provider2<SessionRepository2> loginRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static TypedMarker<GamingControlsFragment> create(
      Provider2<Analytics> analyticsProvider,
      Provider2<SessionRepository2> loginRepositoryProvider) {
    return new GamingControlsFragment_MembersInjector(analyticsProvider, loginRepositoryProvider);
  }

  /**
   * Arguments go analytics first, then the session repository; a swap would not compile, because
   * the two type arguments differ.
   */
  public static TypedMarker<GamingControlsFragment> create(
      InjectionProvider<Analytics> analyticsProvider,
      InjectionProvider<SessionRepository2> loginRepositoryProvider) {
    return new GamingControlsFragment_MembersInjector(ProviderAdapters.adapt(analyticsProvider),
        ProviderAdapters.adapt(loginRepositoryProvider));
  }

  @Override
  public void injectMembers(GamingControlsFragment instance) {
    // Analytics is assigned first, so if the repository provider throws, the analytics field is
    // already set.
    injectAnalytics(instance, analyticsProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectAnalytics(GamingControlsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Writes the value as passed, with no null check.
   */
  public static void injectLoginRepository(GamingControlsFragment instance,
      SessionRepository2 loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
