/*
 * Builds WinningNumbersPrizeDetailsViewModel instances from five providers: repository, analytics,
 * strings, colors and the SavedStateHandle. A create overload or the constructor stores the
 * providers. Each get() reads every provider once and hands the values to newInstance, which calls
 * the view model constructor directly.
 */
package com.va.lottery.feature.winning_numbers.prize_detail;

import dagger.internal.Provider;
import dagger.internal.Providers;

import androidx.lifecycle.SavedStateHandle;

import app.winningnumbers.WinningNumbersRepository;

import analytics.Analytics;

import colors.ColorResources;

import resources.StringResources;

/**
 * Implements the raw Provider type, so callers see get() as returning Object unless they hold this
 * class's own type.
 */
public final class WinningNumbersPrizeDetailsViewModel_Factory implements Provider {
  private final Provider<WinningNumbersRepository> winningNumbersRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WinningNumbersPrizeDetailsViewModel_Factory(
      Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.winningNumbersRepositoryProvider = winningNumbersRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WinningNumbersPrizeDetailsViewModel get() {
    // Gives a new view model on every call, because newInstance always uses new. The providers are
    // read in constructor order: repository, analytics, strings, colors, then saved state.
    return newInstance(winningNumbersRepositoryProvider.get(), analyticsProvider.get(), stringResourcesProvider.get(), colorResourcesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes javax.inject.Provider providers and passes each through Providers.asDaggerProvider. The Provider overload below keeps its
   * providers as given, and Java picks between them by argument type.
   */
  public static WinningNumbersPrizeDetailsViewModel_Factory create(
      javax.inject.Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersPrizeDetailsViewModel_Factory(Providers.asDaggerProvider(winningNumbersRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes dagger Provider arguments and stores them without wrapping. It gives the same result as
   * calling the constructor.
   */
  public static WinningNumbersPrizeDetailsViewModel_Factory create(
      Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersPrizeDetailsViewModel_Factory(winningNumbersRepositoryProvider, analyticsProvider, stringResourcesProvider, colorResourcesProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely. Callers that already hold the five dependencies can build the
   * view model with it, and get() routes through it so construction stays in one place.
   */
  public static WinningNumbersPrizeDetailsViewModel newInstance(
      WinningNumbersRepository winningNumbersRepository, Analytics analytics,
      StringResources stringResources, ColorResources colorResources,
      SavedStateHandle savedStateHandle) {
    return new WinningNumbersPrizeDetailsViewModel(winningNumbersRepository, analytics, stringResources, colorResources, savedStateHandle);
  }
}
