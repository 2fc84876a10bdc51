package com.va.lottery.feature.login;

import app.login.ui.LoginRepository;

import loyalty.ui.LoyaltyDataSource;

import analytics.Analytics;

import biometrics.BiometricsRepository;

import dagger.internal.Providers;
import dagger.internal.Provider;

import resources.StringResources;

/**
 * Builds a new LoginViewModel each time get() is called, resolving the five providers at that
 * moment.
 */
public final class LoginViewModel_Factory implements Provider {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<BiometricsRepository> biometricsRepositoryProvider;

  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StringResources> stringResourcesProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<BiometricsRepository> biometricsRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.biometricsRepositoryProvider = biometricsRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every provider is queried again here, so two calls never share a view model instance. The
    // argument order must match newInstance.
    return newInstance(loginRepositoryProvider.get(), biometricsRepositoryProvider.get(), loyaltyRepositoryProvider.get(), analyticsProvider.get(), stringResourcesProvider.get());
  }

  /**
   * Overload for InjectionProvider arguments. Each is wrapped with Providers.asDaggerProvider
   * before the factory is built.
   */
  public static LoginViewModel_Factory create(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<BiometricsRepository> biometricsRepositoryProvider,
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    return new LoginViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(biometricsRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(stringResourcesProvider));
  }

  /**
   * Overload for arguments that are already Provider. They are stored unchanged.
   */
  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BiometricsRepository> biometricsRepositoryProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, biometricsRepositoryProvider, loyaltyRepositoryProvider, analyticsProvider, stringResourcesProvider);
  }

  /**
   * Parameter order mirrors the LoginViewModel constructor. Adding or reordering a dependency
   * requires matching changes here, in get(), in both create overloads and in the constructor.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      BiometricsRepository biometricsRepository, LoyaltyDataSource loyaltyRepository,
      Analytics analytics, StringResources stringResources) {
    return new LoginViewModel(loginRepository, biometricsRepository, loyaltyRepository, analytics, stringResources);
  }
}
