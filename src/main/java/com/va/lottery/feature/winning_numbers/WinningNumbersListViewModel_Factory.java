/*
 * Builds WinningNumbersListViewModel from four providers: the winning numbers repository, color
 * resources, string resources and analytics. get asks each provider for a value on every call and
 * passes the results to newInstance, which calls the view model's constructor. The create
 * overloads accept either javax.inject or Dagger providers; the javax ones are wrapped with
 * Providers.asDaggerProvider, so the factory always holds Dagger providers.
 */
package com.va.lottery.feature.winning_numbers;

import analytics.Analytics;

import colors.ColorResources;

import dagger.internal.Provider;
import dagger.internal.Providers;

import resources.StringResources;

import app.winningnumbers.WinningNumbersRepository;

public final class WinningNumbersListViewModel_Factory implements Provider<WinningNumbersListViewModel> {
   private final Provider<WinningNumbersRepository> winningNumbersRepositoryProvider;
   private final Provider<ColorResources> colorResourcesProvider;
   private final Provider<StringResources> stringResourcesProvider;
   private final Provider<Analytics> analyticsProvider;

   public static WinningNumbersListViewModel_Factory create(
         javax.inject.Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
         javax.inject.Provider<ColorResources> colorResourcesProvider,
         javax.inject.Provider<StringResources> stringResourcesProvider,
         javax.inject.Provider<Analytics> analyticsProvider) {
      // Each javax provider is wrapped on its own, so the argument order passes straight through
      // to the constructor.
      return new WinningNumbersListViewModel_Factory(Providers.asDaggerProvider(winningNumbersRepositoryProvider),
            Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider),
            Providers.asDaggerProvider(analyticsProvider));
   }

   public static WinningNumbersListViewModel_Factory create(
         Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
         Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider,
         Provider<Analytics> analyticsProvider) {
      // Dagger providers are stored as given, with no wrapping.
      return new WinningNumbersListViewModel_Factory(winningNumbersRepositoryProvider, colorResourcesProvider,
            stringResourcesProvider, analyticsProvider);
   }

   @Override
   public WinningNumbersListViewModel get() {
      // Every call builds a new view model; whether the dependencies are shared between view
      // models depends on how each provider is scoped.
      return newInstance(winningNumbersRepositoryProvider.get(), colorResourcesProvider.get(),
            stringResourcesProvider.get(), analyticsProvider.get());
   }

   public WinningNumbersListViewModel_Factory(Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
         Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider,
         Provider<Analytics> analyticsProvider) {
      this.winningNumbersRepositoryProvider = winningNumbersRepositoryProvider;
      this.colorResourcesProvider = colorResourcesProvider;
      this.stringResourcesProvider = stringResourcesProvider;
      this.analyticsProvider = analyticsProvider;
   }

   /**
    * Static, so callers that already hold the four dependencies can build the view model without
    * providers; the argument order must match the view model's constructor.
    */
   public static WinningNumbersListViewModel newInstance(WinningNumbersRepository winningNumbersRepository,
         ColorResources colorResources, StringResources stringResources, Analytics analytics) {
      return new WinningNumbersListViewModel(winningNumbersRepository, colorResources, stringResources, analytics);
   }
}
