/*
 * Provider that builds a new GamesListViewModel on every get() from six dependency providers:
 * games statistics source, string resources, color resources, analytics, clock and feature flag
 * repository. get() resolves each provider in the constructor's parameter order and hands the
 * results to newInstance, which calls the constructor directly. The create overloads accept either
 * dagger or javax providers, the latter wrapped with Providers.asDaggerProvider.
 */
package com.va.lottery.feature.games;

import dagger.internal.Providers;
import dagger.internal.Provider;

import app.ui.lambdas.GameStatisticsSource;

import colors.ColorResources;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import datetime.Clock;

import resources.StringResources;


import analytics.Analytics;

/**
 * Implemented against the raw Provider type; get() narrows the return type to GamesListViewModel.
 */
public final class GamesListViewModel_Factory implements Provider {
  /**
   * Supplies the GameStatisticsSource passed as the view model's first constructor argument.
   */
  private final Provider<GameStatisticsSource> gamesRepositoryProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  /**
   * Only stores the providers; none is queried until get().
   */
  public GamesListViewModel_Factory(Provider<GameStatisticsSource> gamesRepositoryProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public GamesListViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order; no instance is cached, so two calls give two view models.
    return newInstance(gamesRepositoryProvider.get(), stringResourcesProvider.get(), colorResourcesProvider.get(), analyticsProvider.get(), clockProvider.get(), featureFlagRepositoryProvider.get());
  }

  /**
   * This overload adapts each javax.inject.Provider with Providers.asDaggerProvider before delegating to
   * the constructor.
   */
  public static GamesListViewModel_Factory create(
      javax.inject.Provider<GameStatisticsSource> gamesRepositoryProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new GamesListViewModel_Factory(
        Providers.asDaggerProvider(gamesRepositoryProvider),
        Providers.asDaggerProvider(stringResourcesProvider),
        Providers.asDaggerProvider(colorResourcesProvider),
        Providers.asDaggerProvider(analyticsProvider),
        Providers.asDaggerProvider(clockProvider),
        Providers.asDaggerProvider(featureFlagRepositoryProvider));}

  /**
   * Forwards its providers unchanged to the constructor and returns a new factory each call.
   */
  public static GamesListViewModel_Factory create(
      Provider<GameStatisticsSource> gamesRepositoryProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new GamesListViewModel_Factory(gamesRepositoryProvider, stringResourcesProvider, colorResourcesProvider, analyticsProvider, clockProvider, featureFlagRepositoryProvider);
  }

  /**
   * Skips the providers entirely; callers that already hold the six dependencies can build a view
   * model here.
   */
  public static GamesListViewModel newInstance(GameStatisticsSource gamesRepository,
      StringResources stringResources, ColorResources colorResources, Analytics analytics,
      Clock clock, FeatureFlagRepository featureFlagRepository) {
    return new GamesListViewModel(gamesRepository, stringResources, colorResources, analytics, clock, featureFlagRepository);
  }
}
