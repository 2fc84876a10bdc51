/*
 * Injects a GamingControlsFragment with two dependencies held as providers. Either create overload
 * builds the injector, and the javax one adapts each provider first. injectMembers fetches one
 * value from each provider per call and assigns analytics before the login repository. The static
 * inject helpers write the fields directly and can set a single field alone.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import app.login.ui.LoginRepository;
import dagger.MembersInjector;
import analytics.Analytics;

/**
 * Supplies analytics and a LoginRepository, and stores the repository in the fragment's
 * loginRepository field.
 */
public final class GamingControlsFragment_MembersInjector implements MembersInjector<GamingControlsFragment> {
  /**
   * Queried again for every injectMembers call.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Also fetched on each injection. Whether instances are shared depends on the provider's
   * binding.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  public GamingControlsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<GamingControlsFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new GamingControlsFragment_MembersInjector(analyticsProvider, loginRepositoryProvider);
  }

  public static MembersInjector<GamingControlsFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    // Arguments keep the order analytics, then login repository, the same as the direct overload.
    return new GamingControlsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider),
        Providers.asDaggerProvider(loginRepositoryProvider));
  }

  @Override
  public void injectMembers(GamingControlsFragment instance) {
    // The two providers are read in sequence, analytics first, which matters only if they have
    // side effects.
    injectAnalytics(instance, analyticsProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectAnalytics(GamingControlsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLoginRepository(GamingControlsFragment instance,
      LoginRepository loginRepository) {
    // A direct field write, so the field has to be visible within this package.
    instance.loginRepository = loginRepository;
  }
}
