package com.va.lottery.feature.games;

import app.di.InstanceFactory;
import app.di.Provider2;

import app.ui.lambdas.GameStatisticsSource;

import colors.ColorResources;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import datetime.Clock;

import resources.StringResources;

import app.inject.InjectionProvider;

import app.analytics.Analytics;

/**
 * Builds GamesListViewModel from six providers. Every get() call queries all of them and returns a
 * new view model.
 */
public final class GamesListViewModel_Factory implements Provider2 {
  private final Provider2<GameStatisticsSource> gamesRepositoryProvider;

  private final Provider2<StringResources> stringResourcesProvider;

  private final Provider2<ColorResources> colorResourcesProvider;

  private final Provider2<Analytics> analyticsProvider;

  private final Provider2<Clock> clockProvider;

  private final Provider2<FeatureFlagRepository> featureFlagRepositoryProvider;

  public GamesListViewModel_Factory(Provider2<GameStatisticsSource> gamesRepositoryProvider,
      Provider2<StringResources> stringResourcesProvider,
      Provider2<ColorResources> colorResourcesProvider, Provider2<Analytics> analyticsProvider,
      Provider2<Clock> clockProvider,
      Provider2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  @Override
  public GamesListViewModel get() {
    // Arguments are passed in the view model constructor's order: games source, strings, colors,
    // analytics, clock, feature flags. Reordering here must follow that constructor.
    return newInstance(gamesRepositoryProvider.get(), stringResourcesProvider.get(), colorResourcesProvider.get(), analyticsProvider.get(), clockProvider.get(), featureFlagRepositoryProvider.get());
  }

  /**
   * This overload adapts each InjectionProvider with InstanceFactory.create before delegating to
   * the constructor.
   */
  public static GamesListViewModel_Factory create(
      InjectionProvider<GameStatisticsSource> gamesRepositoryProvider,
      InjectionProvider<StringResources> stringResourcesProvider,
      InjectionProvider<ColorResources> colorResourcesProvider,
      InjectionProvider<Analytics> analyticsProvider, InjectionProvider<Clock> clockProvider,
      InjectionProvider<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new GamesListViewModel_Factory(
        InstanceFactory.create(gamesRepositoryProvider),
        InstanceFactory.create(stringResourcesProvider),
        InstanceFactory.create(colorResourcesProvider),
        InstanceFactory.create(analyticsProvider),
        InstanceFactory.create(clockProvider),
        InstanceFactory.create(featureFlagRepositoryProvider));}

  public static GamesListViewModel_Factory create(
      Provider2<GameStatisticsSource> gamesRepositoryProvider,
      Provider2<StringResources> stringResourcesProvider,
      Provider2<ColorResources> colorResourcesProvider, Provider2<Analytics> analyticsProvider,
      Provider2<Clock> clockProvider,
      Provider2<FeatureFlagRepository> featureFlagRepositoryProvider) {
    return new GamesListViewModel_Factory(gamesRepositoryProvider, stringResourcesProvider, colorResourcesProvider, analyticsProvider, clockProvider, featureFlagRepositoryProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, without providers.
   */
  public static GamesListViewModel newInstance(GameStatisticsSource gamesRepository,
      StringResources stringResources, ColorResources colorResources, Analytics analytics,
      Clock clock, FeatureFlagRepository featureFlagRepository) {
    return new GamesListViewModel(gamesRepository, stringResources, colorResources, analytics, clock, featureFlagRepository);
  }
}
