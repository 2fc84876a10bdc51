package com.va.lottery.feature.games.vsports;

import app.ui.lambdas.GameStatisticsSource;

import app.login.ui.LoginRepository;

import analytics.Analytics;

import colors.ColorResources;

import app.util.random.DataStore;

import dagger.internal.Providers;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.va.lottery.feature.games.FavoriteGameUseCase;

import resources.StringResources;

/**
 * Builds a new VSportsGameDetailViewModel on each get(). It stores providers rather than
 * instances, so every dependency is resolved only when a view model is requested.
 */
public final class VSportsGameDetailViewModel_Factory implements Provider {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<DataStore> datastoreProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<GameStatisticsSource> gamesRepositoryProvider;

  private final Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VSportsGameDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider,
      Provider<DataStore> datastoreProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<GameStatisticsSource> gamesRepositoryProvider,
      Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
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
   * Overload for InjectionProvider arguments. Each is wrapped with Providers.asDaggerProvider so
   * the factory only ever holds Provider values.
   */
  public static VSportsGameDetailViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<DataStore> datastoreProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<GameStatisticsSource> gamesRepositoryProvider,
      javax.inject.Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VSportsGameDetailViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(gamesRepositoryProvider), Providers.asDaggerProvider(favoriteGameUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for arguments that are already Provider. They are stored as given, with no wrapping.
   */
  public static VSportsGameDetailViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider,
      Provider<StringResources> stringResourcesProvider, Provider<DataStore> datastoreProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<GameStatisticsSource> gamesRepositoryProvider,
      Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VSportsGameDetailViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, datastoreProvider, loginRepositoryProvider, gamesRepositoryProvider, favoriteGameUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from resolved values. The parameter order mirrors the
   * VSportsGameDetailViewModel constructor, so reordering either one means updating this method
   * and get() together.
   */
  public static VSportsGameDetailViewModel newInstance(Analytics analytics,
      ColorResources colorResources, StringResources stringResources, DataStore datastore,
      LoginRepository loginRepository, GameStatisticsSource gamesRepository,
      FavoriteGameUseCase favoriteGameUseCase, SavedStateHandle savedStateHandle) {
    return new VSportsGameDetailViewModel(analytics, colorResources, stringResources, datastore, loginRepository, gamesRepository, favoriteGameUseCase, savedStateHandle);
  }
}
