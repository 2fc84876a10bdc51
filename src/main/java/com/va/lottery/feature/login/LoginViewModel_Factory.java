package com.va.lottery.feature.login;

import app.login.ui.SessionRepository2;

import loyalty.ui.LoyaltyDataSource;

import analytics.Analytics;

import biometrics.BiometricsRepository;

import di.InstanceFactory;
import di.Provider2;

import resources.StringResources;

/**
 * Builds a new LoginViewModel each time get() is called, resolving the five providers at that
 * moment.
 */
public final class LoginViewModel_Factory implements Provider2 {
  private final Provider2<SessionRepository2> loginRepositoryProvider;

  private final Provider2<BiometricsRepository> biometricsRepositoryProvider;

  private final Provider2<LoyaltyDataSource> loyaltyRepositoryProvider;

  private final Provider2<Analytics> analyticsProvider;

  private final Provider2<StringResources> stringResourcesProvider;

  public LoginViewModel_Factory(Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<BiometricsRepository> biometricsRepositoryProvider,
      Provider2<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider2<Analytics> analyticsProvider, Provider2<StringResources> stringResourcesProvider) {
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
   * Overload for InjectionProvider arguments. Each is wrapped with InstanceFactory.asProvider
   * before the factory is built.
   */
  public static LoginViewModel_Factory create(
      injection.InjectionProvider<SessionRepository2> loginRepositoryProvider,
      injection.InjectionProvider<BiometricsRepository> biometricsRepositoryProvider,
      injection.InjectionProvider<LoyaltyDataSource> loyaltyRepositoryProvider,
      injection.InjectionProvider<Analytics> analyticsProvider,
      injection.InjectionProvider<StringResources> stringResourcesProvider) {
    return new LoginViewModel_Factory(InstanceFactory.asProvider(loginRepositoryProvider), InstanceFactory.asProvider(biometricsRepositoryProvider), InstanceFactory.asProvider(loyaltyRepositoryProvider), InstanceFactory.asProvider(analyticsProvider), InstanceFactory.asProvider(stringResourcesProvider));
  }

  /**
   * Overload for arguments that are already Provider2. They are stored unchanged.
   */
  public static LoginViewModel_Factory create(
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<BiometricsRepository> biometricsRepositoryProvider,
      Provider2<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider2<Analytics> analyticsProvider, Provider2<StringResources> stringResourcesProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, biometricsRepositoryProvider, loyaltyRepositoryProvider, analyticsProvider, stringResourcesProvider);
  }

  /**
   * Parameter order mirrors the LoginViewModel constructor. Adding or reordering a dependency
   * requires matching changes here, in get(), in both create overloads and in the constructor.
   */
  public static LoginViewModel newInstance(SessionRepository2 loginRepository,
      BiometricsRepository biometricsRepository, LoyaltyDataSource loyaltyRepository,
      Analytics analytics, StringResources stringResources) {
    return new LoginViewModel(loginRepository, biometricsRepository, loyaltyRepository, analytics, stringResources);
  }
}
