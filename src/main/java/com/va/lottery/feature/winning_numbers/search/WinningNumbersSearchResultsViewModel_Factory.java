/*
 * Builds WinningNumbersSearchResultsViewModel instances from four providers: analytics, colors,
 * strings and the SavedStateHandle. The providers are stored at construction. Each get() reads all
 * four once and passes them to newInstance, which constructs the view model.
 */
package com.va.lottery.feature.winning_numbers.search;

import dagger.internal.Provider;
import dagger.internal.Providers;

import androidx.lifecycle.SavedStateHandle;

import analytics.Analytics;

import colors.ColorResources;

import resources.StringResources;

/**
 * Uses the raw Provider type, so get() is seen as returning Object through that interface.
 */
public final class WinningNumbersSearchResultsViewModel_Factory implements Provider {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WinningNumbersSearchResultsViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WinningNumbersSearchResultsViewModel get() {
    // Each call returns a fresh view model. The argument order is analytics, colors, strings,
    // saved state, which differs from the prize-detail factory's order.
    return newInstance(analyticsProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The javax.inject.Provider overload routes each provider through Providers.asDaggerProvider first. The Provider overload stores them
   * unchanged.
   */
  public static WinningNumbersSearchResultsViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ColorResources> colorResourcesProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchResultsViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WinningNumbersSearchResultsViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stores the dagger providers exactly as passed.
    return new WinningNumbersSearchResultsViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, savedStateHandleProvider);
  }

  /**
   * Builds directly from resolved values with no provider lookup. get() delegates here.
   */
  public static WinningNumbersSearchResultsViewModel newInstance(Analytics analytics,
      ColorResources colorResources, StringResources stringResources,
      SavedStateHandle savedStateHandle) {
    return new WinningNumbersSearchResultsViewModel(analytics, colorResources, stringResources, savedStateHandle);
  }
}
