/*
 * Builds InstantsGameDetailViewModel instances from eight dependency providers. The constructor
 * stores the providers, and each get() pulls one value from every provider and passes them to
 * newInstance in a fixed order. The two create overloads differ only in the provider type they
 * accept: one takes dagger providers directly, while the other adapts javax.inject providers with
 * Providers.asDaggerProvider. newInstance is the shared construction point used by get() and
 * usable directly when the values are already at hand.
 */
package com.va.lottery.feature.games.instants;

import app.ui.lambdas.GameStatisticsSource;

import app.login.ui.LoginRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import androidx.lifecycle.SavedStateHandle;

import app.util.random.DataStore;

import com.va.lottery.feature.games.FavoriteGameUseCase;

import analytics.Analytics;
import colors.ColorResources;
import resources.StringResources;

public final class InstantsGameDetailViewModel_Factory implements Provider<InstantsGameDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<DataStore> datastoreProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Despite its name, this provider supplies a GameStatisticsSource, which becomes the view
   * model's sixth constructor argument.
   */
  private final Provider<GameStatisticsSource> gamesRepositoryProvider;

  private final Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider;

  /**
   * SavedStateHandle comes last in every parameter list here, matching its position in the view
   * model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails later, with a
   * NullPointerException, when get() calls it.
   */
  public InstantsGameDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<StringResources> stringResourcesProvider, Provider<DataStore> datastoreProvider,
      Provider<LoginRepository> loginRepositoryProvider,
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
  public InstantsGameDetailViewModel get() {
    // Every call asks all eight providers again and builds a new view model from whatever each
    // returns at that moment. If any provider throws, the exception propagates and no view model
    // is created. The argument order must stay aligned with newInstance's parameter order.
    return newInstance(analyticsProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), datastoreProvider.get(), loginRepositoryProvider.get(), gamesRepositoryProvider.get(), favoriteGameUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Use this overload when the caller already holds dagger Provider instances; they are stored
   * without wrapping.
   */
  public static InstantsGameDetailViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider,
      Provider<StringResources> stringResourcesProvider, Provider<DataStore> datastoreProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<GameStatisticsSource> gamesRepositoryProvider,
      Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InstantsGameDetailViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, datastoreProvider, loginRepositoryProvider, gamesRepositoryProvider, favoriteGameUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each one so the single constructor only ever sees
   * dagger Provider instances.
   */
  public static InstantsGameDetailViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<DataStore> datastoreProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<GameStatisticsSource> gamesRepositoryProvider,
      javax.inject.Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InstantsGameDetailViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(gamesRepositoryProvider), Providers.asDaggerProvider(favoriteGameUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Calls the view model constructor directly with already-resolved values. get() routes through
   * here, so a constructor signature change needs only this call and its parameter list updated.
   */
  public static InstantsGameDetailViewModel newInstance(Analytics analytics,
      ColorResources colorResources, StringResources stringResources, DataStore datastore,
      LoginRepository loginRepository, GameStatisticsSource gamesRepository,
      FavoriteGameUseCase favoriteGameUseCase, SavedStateHandle savedStateHandle) {
    return new InstantsGameDetailViewModel(analytics, colorResources, stringResources, datastore, loginRepository, gamesRepository, favoriteGameUseCase, savedStateHandle);
  }
}
