package com.va.lottery.feature.winning_numbers.prize_detail;

import a4.d_2;
import a4.e_2;

import androidx.lifecycle.SavedStateHandle;

import app.winningnumbers.WinningNumbersRepository;

import analytics.Analytics;

import colors.ColorResources;

import resources.StringResources;

/**
 * Builds a new WinningNumbersPrizeDetailsViewModel on every get() call. Nothing is cached here, so
 * each call also reads all five providers once.
 */
public final class WinningNumbersPrizeDetailsViewModel_Factory implements d_2 {
  private final d_2<WinningNumbersRepository> winningNumbersRepositoryProvider;

  private final d_2<Analytics> analyticsProvider;

  private final d_2<StringResources> stringResourcesProvider;

  private final d_2<ColorResources> colorResourcesProvider;

  private final d_2<SavedStateHandle> savedStateHandleProvider;

  public WinningNumbersPrizeDetailsViewModel_Factory(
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
  public WinningNumbersPrizeDetailsViewModel get() {
    // Providers are read in constructor order: repository, analytics, strings, colors, saved
    // state. If one throws, the ones after it are not called and no view model is built.
    return newInstance(winningNumbersRepositoryProvider.get(), analyticsProvider.get(), stringResourcesProvider.get(), colorResourcesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes w4.a_2 providers and passes each through e_2.a. The d_2 overload below keeps its
   * providers as given, and Java picks between them by argument type.
   */
  public static WinningNumbersPrizeDetailsViewModel_Factory create(
      w4.a_2<WinningNumbersRepository> winningNumbersRepositoryProvider,
      w4.a_2<Analytics> analyticsProvider, w4.a_2<StringResources> stringResourcesProvider,
      w4.a_2<ColorResources> colorResourcesProvider,
      w4.a_2<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersPrizeDetailsViewModel_Factory(e_2.a(winningNumbersRepositoryProvider), e_2.a(analyticsProvider), e_2.a(stringResourcesProvider), e_2.a(colorResourcesProvider), e_2.a(savedStateHandleProvider));
  }

  public static WinningNumbersPrizeDetailsViewModel_Factory create(
      d_2<WinningNumbersRepository> winningNumbersRepositoryProvider,
      d_2<Analytics> analyticsProvider, d_2<StringResources> stringResourcesProvider,
      d_2<ColorResources> colorResourcesProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    return new WinningNumbersPrizeDetailsViewModel_Factory(winningNumbersRepositoryProvider, analyticsProvider, stringResourcesProvider, colorResourcesProvider, savedStateHandleProvider);
  }

  /**
   * Constructs directly from dependencies that are already resolved, without touching any
   * provider.
   */
  public static WinningNumbersPrizeDetailsViewModel newInstance(
      WinningNumbersRepository winningNumbersRepository, Analytics analytics,
      StringResources stringResources, ColorResources colorResources,
      SavedStateHandle savedStateHandle) {
    return new WinningNumbersPrizeDetailsViewModel(winningNumbersRepository, analytics, stringResources, colorResources, savedStateHandle);
  }
}
