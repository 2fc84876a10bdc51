/*
 * Builds WinningNumbersSearchViewModel instances from providers for the repository, analytics,
 * strings, colors and the SavedStateHandle. The constructor or a create overload captures the
 * providers. get() resolves each one once per call and passes the results to newInstance, which
 * runs the view model constructor.
 */
package com.va.lottery.feature.winning_numbers.search;

import dagger.internal.Provider;
import dagger.internal.Providers;

import androidx.lifecycle.SavedStateHandle;

import app.winningnumbers.WinningNumbersRepository;

import analytics.Analytics;

import colors.ColorResources;

import resources.StringResources;

public final class WinningNumbersSearchViewModel_Factory implements Provider {
  /**
   * Each provider is final and set once in the constructor. The factory holds no other state, so
   * one instance can serve any number of get() calls.
   */
  private final Provider<WinningNumbersRepository> winningNumbersRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WinningNumbersSearchViewModel_Factory(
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
  public WinningNumbersSearchViewModel get() {
    // Returns a new view model each time. The five values are fetched in constructor order:
    // repository, analytics, strings, colors, saved state.
    return newInstance(winningNumbersRepositoryProvider.get(), analyticsProvider.get(), stringResourcesProvider.get(), colorResourcesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts javax.inject.Provider providers and passes each through Providers.asDaggerProvider. The Provider overload keeps its arguments
   * as they are.
   */
  public static WinningNumbersSearchViewModel_Factory create(
      javax.inject.Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchViewModel_Factory(Providers.asDaggerProvider(winningNumbersRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Keeps the dagger providers unchanged. It matches calling the constructor with the same
   * arguments.
   */
  public static WinningNumbersSearchViewModel_Factory create(
      Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchViewModel_Factory(winningNumbersRepositoryProvider, analyticsProvider, stringResourcesProvider, colorResourcesProvider, savedStateHandleProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor. get() funnels through this
   * method.
   */
  public static WinningNumbersSearchViewModel newInstance(
      WinningNumbersRepository winningNumbersRepository, Analytics analytics,
      StringResources stringResources, ColorResources colorResources,
      SavedStateHandle savedStateHandle) {
    return new WinningNumbersSearchViewModel(winningNumbersRepository, analytics, stringResources, colorResources, savedStateHandle);
  }
}
