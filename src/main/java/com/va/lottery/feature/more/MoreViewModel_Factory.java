package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.login.ui.SessionRepository2;
import injection.InjectionProvider;
import biometrics.BiometricsRepository;
import analytics.Analytics;

/**
 * Builds a new MoreViewModel on every get(); it holds providers, not instances, so it caches
 * nothing itself.
 */
public final class MoreViewModel_Factory implements Provider2<MoreViewModel> {
  private final Provider2<BiometricsRepository> biometricsRepositoryProvider;

  private final Provider2<SessionRepository2> loginRepositoryProvider;

  private final Provider2<Analytics> analyticsProvider;

  public MoreViewModel_Factory(Provider2<BiometricsRepository> biometricsRepositoryProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    this.biometricsRepositoryProvider = biometricsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MoreViewModel get() {
    // Dependencies are fetched in constructor argument order: biometrics, then the session
    // repository, then analytics. If one get() throws, no view model is built.
    return newInstance(biometricsRepositoryProvider.get(), loginRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * The two create overloads share a name and a parameter count; the argument types decide which
   * one Java picks.
   */
  public static MoreViewModel_Factory create(
      InjectionProvider<BiometricsRepository> biometricsRepositoryProvider,
      InjectionProvider<SessionRepository2> loginRepositoryProvider,
      InjectionProvider<Analytics> analyticsProvider) {
    return new MoreViewModel_Factory(ProviderAdapters.adapt(biometricsRepositoryProvider),
        ProviderAdapters.adapt(loginRepositoryProvider), ProviderAdapters.adapt(analyticsProvider));
  }

  public static MoreViewModel_Factory create(
      Provider2<BiometricsRepository> biometricsRepositoryProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    return new MoreViewModel_Factory(biometricsRepositoryProvider, loginRepositoryProvider, analyticsProvider);
  }

  /**
   * Constructs the view model straight from the given values and calls no provider.
   */
  public static MoreViewModel newInstance(BiometricsRepository biometricsRepository,
      SessionRepository2 loginRepository, Analytics analytics) {
    return new MoreViewModel(biometricsRepository, loginRepository, analytics);
  }
}
