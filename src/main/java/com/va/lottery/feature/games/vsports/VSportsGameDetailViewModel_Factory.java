package com.va.lottery.feature.games.vsports;

import app.ui.lambdas.GameStatisticsSource;

import app.login.ui.SessionRepository2;

import analytics.Analytics;

import colors.ColorResources;

import app.util.random.DataStore;

import di.InstanceFactory;
import di.Provider2;

import androidx.lifecycle.SavedStateHandle;

import com.va.lottery.feature.games.FavoriteGameUseCase;

import resources.StringResources;

/**
 * Builds a new VSportsGameDetailViewModel on each get(). It stores providers rather than
 * instances, so every dependency is resolved only when a view model is requested.
 */
public final class VSportsGameDetailViewModel_Factory implements Provider2 {
  private final Provider2<Analytics> analyticsProvider;

  private final Provider2<ColorResources> colorResourcesProvider;

  private final Provider2<StringResources> stringResourcesProvider;

  private final Provider2<DataStore> datastoreProvider;

  private final Provider2<SessionRepository2> loginRepositoryProvider;

  private final Provider2<GameStatisticsSource> gamesRepositoryProvider;

  private final Provider2<FavoriteGameUseCase> favoriteGameUseCaseProvider;

  private final Provider2<SavedStateHandle> savedStateHandleProvider;

  public VSportsGameDetailViewModel_Factory(Provider2<Analytics> analyticsProvider,
      Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider,
      Provider2<DataStore> datastoreProvider, Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<GameStatisticsSource> gamesRepositoryProvider,
      Provider2<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      Provider2<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.datastoreProvider = datastoreProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.favoriteGameUseCaseProvider = favoriteGameUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VSportsGameDetailViewModel get() {
    // All eight providers are queried again on every call, so each call yields a separate view
    // model. The argument order must match the newInstance parameters.
    return newInstance(analyticsProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), datastoreProvider.get(), loginRepositoryProvider.get(), gamesRepositoryProvider.get(), favoriteGameUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for InjectionProvider arguments. Each is wrapped with InstanceFactory.asProvider so
   * the factory only ever holds Provider2 values.
   */
  public static VSportsGameDetailViewModel_Factory create(
      injection.InjectionProvider<Analytics> analyticsProvider,
      injection.InjectionProvider<ColorResources> colorResourcesProvider,
      injection.InjectionProvider<StringResources> stringResourcesProvider,
      injection.InjectionProvider<DataStore> datastoreProvider,
      injection.InjectionProvider<SessionRepository2> loginRepositoryProvider,
      injection.InjectionProvider<GameStatisticsSource> gamesRepositoryProvider,
      injection.InjectionProvider<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      injection.InjectionProvider<SavedStateHandle> savedStateHandleProvider) {
    return new VSportsGameDetailViewModel_Factory(InstanceFactory.asProvider(analyticsProvider), InstanceFactory.asProvider(colorResourcesProvider), InstanceFactory.asProvider(stringResourcesProvider), InstanceFactory.asProvider(datastoreProvider), InstanceFactory.asProvider(loginRepositoryProvider), InstanceFactory.asProvider(gamesRepositoryProvider), InstanceFactory.asProvider(favoriteGameUseCaseProvider), InstanceFactory.asProvider(savedStateHandleProvider));
  }

  /**
   * Overload for arguments that are already Provider2. They are stored as given, with no wrapping.
   */
  public static VSportsGameDetailViewModel_Factory create(
      Provider2<Analytics> analyticsProvider, Provider2<ColorResources> colorResourcesProvider,
      Provider2<StringResources> stringResourcesProvider, Provider2<DataStore> datastoreProvider,
      Provider2<SessionRepository2> loginRepositoryProvider,
      Provider2<GameStatisticsSource> gamesRepositoryProvider,
      Provider2<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      Provider2<SavedStateHandle> savedStateHandleProvider) {
    return new VSportsGameDetailViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, datastoreProvider, loginRepositoryProvider, gamesRepositoryProvider, favoriteGameUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from resolved values. The parameter order mirrors the
   * VSportsGameDetailViewModel constructor, so reordering either one means updating this method
   * and get() together.
   */
  public static VSportsGameDetailViewModel newInstance(Analytics analytics,
      ColorResources colorResources, StringResources stringResources, DataStore datastore,
      SessionRepository2 loginRepository, GameStatisticsSource gamesRepository,
      FavoriteGameUseCase favoriteGameUseCase, SavedStateHandle savedStateHandle) {
    return new VSportsGameDetailViewModel(analytics, colorResources, stringResources, datastore, loginRepository, gamesRepository, favoriteGameUseCase, savedStateHandle);
  }
}
