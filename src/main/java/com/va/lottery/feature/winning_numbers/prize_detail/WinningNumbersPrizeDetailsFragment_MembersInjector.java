/*
 * Supplies a WinningNumbersPrizeDetailsFragment that already exists with its Analytics and
 * ColorResources values by writing them into its fields. One of the create overloads builds the
 * injector around two providers. injectMembers then reads each provider once and passes the value
 * to the matching static setter.
 */
package com.va.lottery.feature.winning_numbers.prize_detail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import analytics.Analytics;

import colors.ColorResources;

public final class WinningNumbersPrizeDetailsFragment_MembersInjector implements MembersInjector<WinningNumbersPrizeDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  public WinningNumbersPrizeDetailsFragment_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorResourcesProvider = colorResourcesProvider;
  }

  public static MembersInjector<WinningNumbersPrizeDetailsFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider) {
    return new WinningNumbersPrizeDetailsFragment_MembersInjector(analyticsProvider, colorResourcesProvider);
  }

  /**
   * Overload for javax.inject.Provider providers. Each one passes through Providers.asDaggerProvider before it is stored, while the
   * overload above stores its arguments as given.
   */
  public static MembersInjector<WinningNumbersPrizeDetailsFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ColorResources> colorResourcesProvider) {
    return new WinningNumbersPrizeDetailsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(colorResourcesProvider));
  }

  @Override
  public void injectMembers(WinningNumbersPrizeDetailsFragment instance) {
    // Both providers are asked again on every injectMembers call, so whether fragments share one
    // instance depends on the providers themselves. analytics is assigned before colorResources.
    injectAnalytics(instance, analyticsProvider.get());
    injectColorResources(instance, colorResourcesProvider.get());
  }

  public static void injectAnalytics(WinningNumbersPrizeDetailsFragment instance, Analytics analytics) {
    // A direct field write, so the fragment field must be visible from this package. The static
    // form lets a caller set one field with a value it already holds.
    instance.analytics = analytics;
  }

  public static void injectColorResources(WinningNumbersPrizeDetailsFragment instance,
      ColorResources colorResources) {
    instance.colorResources = colorResources;
  }
}
