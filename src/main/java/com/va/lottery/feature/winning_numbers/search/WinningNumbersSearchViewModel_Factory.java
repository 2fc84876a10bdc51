package com.va.lottery.feature.winning_numbers.search;

import a4.d_2;
import a4.e_2;

import androidx.lifecycle.SavedStateHandle;

import app.winningnumbers.WinningNumbersRepository;

import analytics.Analytics;

import colors.ColorResources;

import resources.StringResources;

/**
 * Same dependencies in the same order as the prize-detail factory: repository, analytics, strings,
 * colors, saved state. Every get() builds a new WinningNumbersSearchViewModel.
 */
public final class WinningNumbersSearchViewModel_Factory implements d_2 {
  private final d_2<WinningNumbersRepository> winningNumbersRepositoryProvider;

  private final d_2<Analytics> analyticsProvider;

  private final d_2<StringResources> stringResourcesProvider;

  private final d_2<ColorResources> colorResourcesProvider;

  private final d_2<SavedStateHandle> savedStateHandleProvider;

  public WinningNumbersSearchViewModel_Factory(
      d_2<WinningNumbersRepository> winningNumbersRepositoryProvider,
      d_2<Analytics> analyticsProvider, d_2<StringResources> stringResourcesProvider,
      d_2<ColorResources> colorResourcesProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    this.winningNumbersRepositoryProvider = winningNumbersRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WinningNumbersSearchViewModel get() {
    // Provider calls run left to right in argument order. An exception from one skips the rest,
    // and no view model is returned.
    return newInstance(winningNumbersRepositoryProvider.get(), analyticsProvider.get(), stringResourcesProvider.get(), colorResourcesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts w4.a_2 providers and passes each through e_2.a. The d_2 overload keeps its arguments
   * as they are.
   */
  public static WinningNumbersSearchViewModel_Factory create(
      w4.a_2<WinningNumbersRepository> winningNumbersRepositoryProvider,
      w4.a_2<Analytics> analyticsProvider, w4.a_2<StringResources> stringResourcesProvider,
      w4.a_2<ColorResources> colorResourcesProvider,
      w4.a_2<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchViewModel_Factory(e_2.a(winningNumbersRepositoryProvider), e_2.a(analyticsProvider), e_2.a(stringResourcesProvider), e_2.a(colorResourcesProvider), e_2.a(savedStateHandleProvider));
  }

  public static WinningNumbersSearchViewModel_Factory create(
      d_2<WinningNumbersRepository> winningNumbersRepositoryProvider,
      d_2<Analytics> analyticsProvider, d_2<StringResources> stringResourcesProvider,
      d_2<ColorResources> colorResourcesProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersSearchViewModel_Factory(winningNumbersRepositoryProvider, analyticsProvider, stringResourcesProvider, colorResourcesProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction from ready dependencies, bypassing the providers.
   */
  public static WinningNumbersSearchViewModel newInstance(
      WinningNumbersRepository winningNumbersRepository, Analytics analytics,
      StringResources stringResources, ColorResources colorResources,
      SavedStateHandle savedStateHandle) {
    return new WinningNumbersSearchViewModel(winningNumbersRepository, analytics, stringResources, colorResources, savedStateHandle);
  }
}
