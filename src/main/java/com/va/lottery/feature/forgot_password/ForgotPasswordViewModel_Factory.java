package com.va.lottery.feature.forgot_password;

import analytics.Analytics;

import dagger.internal.Provider;
import dagger.internal.Providers;

import resources.StringResources;

/**
 * Builds a new ForgotPasswordViewModel each time get() is called, resolving the three providers at
 * that moment.
 */
public final class ForgotPasswordViewModel_Factory implements Provider<ForgotPasswordViewModel> {
  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StringResources> stringResourcesProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider) {
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(forgotPasswordRepositoryProvider.get(), analyticsProvider.get(), stringResourcesProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      javax.inject.Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    return new ForgotPasswordViewModel_Factory(Providers.asDaggerProvider(forgotPasswordRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(stringResourcesProvider));
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider) {
    return new ForgotPasswordViewModel_Factory(forgotPasswordRepositoryProvider, analyticsProvider, stringResourcesProvider);
  }

  public static ForgotPasswordViewModel newInstance(ForgotPasswordRepository forgotPasswordRepository,
      Analytics analytics, StringResources stringResources) {
    return new ForgotPasswordViewModel(forgotPasswordRepository, analytics, stringResources);
  }
}
