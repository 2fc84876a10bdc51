package com.va.lottery.feature.winning_numbers.prize_detail;

import a4.d_2;
import a4.e_2;

import analytics.Analytics;

import colors.ColorResources;

/**
 * Writes the fragment's analytics and colorResources fields directly, so both fields must stay
 * visible to this package and must not be private.
 */
public final class WinningNumbersPrizeDetailsFragment_MembersInjector implements P3.a_2<WinningNumbersPrizeDetailsFragment> {
  private final d_2<Analytics> analyticsProvider;

  private final d_2<ColorResources> colorResourcesProvider;

  public WinningNumbersPrizeDetailsFragment_MembersInjector(
      d_2<Analytics> analyticsProvider, d_2<ColorResources> colorResourcesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorResourcesProvider = colorResourcesProvider;
  }

  public static P3.a_2<WinningNumbersPrizeDetailsFragment> create(
      d_2<Analytics> analyticsProvider, d_2<ColorResources> colorResourcesProvider) {
    return new WinningNumbersPrizeDetailsFragment_MembersInjector(analyticsProvider, colorResourcesProvider);
  }

  /**
   * Overload for w4.a_2 providers. Each one passes through e_2.a before it is stored, while the
   * overload above stores its arguments as given.
   */
  public static P3.a_2<WinningNumbersPrizeDetailsFragment> create(
      w4.a_2<Analytics> analyticsProvider, w4.a_2<ColorResources> colorResourcesProvider) {
    return new WinningNumbersPrizeDetailsFragment_MembersInjector(e_2.a(analyticsProvider), e_2.a(colorResourcesProvider));
  }

  @Override
  public void injectMembers(WinningNumbersPrizeDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectColorResources(instance, colorResourcesProvider.get());
  }

  public static void injectAnalytics(WinningNumbersPrizeDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectColorResources(WinningNumbersPrizeDetailsFragment instance,
      ColorResources colorResources) {
    instance.colorResources = colorResources;
  }
}
