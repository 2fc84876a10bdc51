package com.va.lottery.feature.winning_numbers.search;

import a4.d_2;
import a4.e_2;

import androidx.lifecycle.SavedStateHandle;

import analytics.Analytics;

import colors.ColorResources;

import resources.StringResources;

/**
 * Takes no repository, unlike the other winning-numbers factories. Its order is analytics, colors,
 * strings, saved state, so colors comes before strings here, the reverse of its sibling factories.
 */
public final class WinningNumbersSearchResultsViewModel_Factory implements d_2 {
  private final d_2<Analytics> analyticsProvider;

  private final d_2<ColorResources> colorResourcesProvider;

  private final d_2<StringResources> stringResourcesProvider;

  private final d_2<SavedStateHandle> savedStateHandleProvider;

  public WinningNumbersSearchResultsViewModel_Factory(d_2<Analytics> analyticsProvider,
      d_2<ColorResources> colorResourcesProvider,
      d_2<StringResources> stringResourcesProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WinningNumbersSearchResultsViewModel get() {
    // Returns a fresh view model on each call and reads each provider once, left to right.
    return newInstance(analyticsProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The w4.a_2 overload routes each provider through e_2.a first. The d_2 overload stores them
   * unchanged.
   */
  public static WinningNumbersSearchResultsViewModel_Factory create(
      w4.a_2<Analytics> analyticsProvider, w4.a_2<ColorResources> colorResourcesProvider,
      w4.a_2<StringResources> stringResourcesProvider,
      w4.a_2<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchResultsViewModel_Factory(e_2.a(analyticsProvider), e_2.a(colorResourcesProvider), e_2.a(stringResourcesProvider), e_2.a(savedStateHandleProvider));
  }

  public static WinningNumbersSearchResultsViewModel_Factory create(
      d_2<Analytics> analyticsProvider, d_2<ColorResources> colorResourcesProvider,
      d_2<StringResources> stringResourcesProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchResultsViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, savedStateHandleProvider);
  }

  public static WinningNumbersSearchResultsViewModel newInstance(Analytics analytics,
      ColorResources colorResources, StringResources stringResources,
      SavedStateHandle savedStateHandle) {
    return new WinningNumbersSearchResultsViewModel(analytics, colorResources, stringResources, savedStateHandle);
  }
}
