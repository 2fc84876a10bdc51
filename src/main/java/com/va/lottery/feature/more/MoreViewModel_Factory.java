/*
 * Builds MoreViewModel instances from three providers: biometrics repository, login repository and
 * analytics. The factory is itself a Provider. Each get() call pulls current values from all three
 * providers and passes them to newInstance, which calls the constructor, so every call returns a
 * new view model. Either create overload builds the factory, and the javax one adapts its
 * providers first. Callers that already hold the dependencies can call newInstance directly and
 * skip the providers.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import app.login.ui.LoginRepository;
import biometrics.BiometricsRepository;
import analytics.Analytics;

public final class MoreViewModel_Factory implements Provider<MoreViewModel> {
  /**
   * Read on every get(), so the factory holds no view model state of its own.
   */
  private final Provider<BiometricsRepository> biometricsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public MoreViewModel_Factory(Provider<BiometricsRepository> biometricsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.biometricsRepositoryProvider = biometricsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MoreViewModel get() {
    // Values are fetched left to right, biometrics then login then analytics, which matches the
    // constructor's parameter order.
    return newInstance(biometricsRepositoryProvider.get(), loginRepositoryProvider.get(), analyticsProvider.get());
  }

  public static MoreViewModel_Factory create(
      javax.inject.Provider<BiometricsRepository> biometricsRepositoryProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Each javax provider is adapted, keeping the same argument order as the other overload.
    return new MoreViewModel_Factory(Providers.asDaggerProvider(biometricsRepositoryProvider),
        Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  public static MoreViewModel_Factory create(
      Provider<BiometricsRepository> biometricsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MoreViewModel_Factory(biometricsRepositoryProvider, loginRepositoryProvider, analyticsProvider);
  }

  public static MoreViewModel newInstance(BiometricsRepository biometricsRepository,
      LoginRepository loginRepository, Analytics analytics) {
    // Each call makes a new object. This method does no caching.
    return new MoreViewModel(biometricsRepository, loginRepository, analytics);
  }
}
