/*
 * Builds WinningNumbersHistoryViewModel from six providers: the repository, analytics, string
 * resources, color resources, clock and a SavedStateHandle. get calls every provider once per call
 * and passes the values to newInstance, which calls the view model's constructor. The create
 * overloads take javax.inject or Dagger providers; the javax ones are wrapped with
 * Providers.asDaggerProvider. The order here differs from the list view model factory: analytics
 * comes second and colors come after strings.
 */
package com.va.lottery.feature.winning_numbers.history;

import analytics.Analytics;

import androidx.lifecycle.SavedStateHandle;

import colors.ColorResources;

import dagger.internal.Provider;
import dagger.internal.Providers;

import datetime.Clock;

import resources.StringResources;

import app.winningnumbers.WinningNumbersRepository;

public final class WinningNumbersHistoryViewModel_Factory implements Provider<WinningNumbersHistoryViewModel> {
   private final Provider<WinningNumbersRepository> winningNumbersRepositoryProvider;
   private final Provider<Analytics> analyticsProvider;
   private final Provider<StringResources> stringResourcesProvider;
   private final Provider<ColorResources> colorResourcesProvider;
   private final Provider<Clock> clockProvider;
   /**
    * Supplies whatever handle the provider returns on each get call; the factory neither stores
    * nor reuses a handle between view models.
    */
   private final Provider<SavedStateHandle> savedStateHandleProvider;

   public static WinningNumbersHistoryViewModel_Factory create(
         javax.inject.Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
         javax.inject.Provider<Analytics> analyticsProvider,
         javax.inject.Provider<StringResources> stringResourcesProvider,
         javax.inject.Provider<ColorResources> colorResourcesProvider,
         javax.inject.Provider<Clock> clockProvider,
         javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
      // Each provider is wrapped on its own, so the argument order is passed straight to the
      // constructor.
      return new WinningNumbersHistoryViewModel_Factory(Providers.asDaggerProvider(winningNumbersRepositoryProvider),
            Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(stringResourcesProvider),
            Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(clockProvider),
            Providers.asDaggerProvider(savedStateHandleProvider));
   }

   public static WinningNumbersHistoryViewModel_Factory create(
         Provider<WinningNumbersRepository> winningNumbersRepositoryProvider, Provider<Analytics> analyticsProvider,
         Provider<StringResources> stringResourcesProvider, Provider<ColorResources> colorResourcesProvider,
         Provider<Clock> clockProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
      // Dagger providers are stored as given.
      return new WinningNumbersHistoryViewModel_Factory(winningNumbersRepositoryProvider, analyticsProvider,
            stringResourcesProvider, colorResourcesProvider, clockProvider, savedStateHandleProvider);
   }

   @Override
   public WinningNumbersHistoryViewModel get() {
      // Arguments are gathered in constructor order; swapping two providers of different types
      // would fail to compile, but the order still has to match newInstance.
      return newInstance(winningNumbersRepositoryProvider.get(), analyticsProvider.get(),
            stringResourcesProvider.get(), colorResourcesProvider.get(), clockProvider.get(),
            savedStateHandleProvider.get());
   }

   public WinningNumbersHistoryViewModel_Factory(Provider<WinningNumbersRepository> winningNumbersRepositoryProvider,
         Provider<Analytics> analyticsProvider, Provider<StringResources> stringResourcesProvider,
         Provider<ColorResources> colorResourcesProvider, Provider<Clock> clockProvider,
         Provider<SavedStateHandle> savedStateHandleProvider) {
      this.winningNumbersRepositoryProvider = winningNumbersRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.stringResourcesProvider = stringResourcesProvider;
      this.colorResourcesProvider = colorResourcesProvider;
      this.clockProvider = clockProvider;
      this.savedStateHandleProvider = savedStateHandleProvider;
   }

   /**
    * Static, so a caller that already holds all six dependencies, including the SavedStateHandle,
    * can build the view model directly.
    */
   public static WinningNumbersHistoryViewModel newInstance(WinningNumbersRepository winningNumbersRepository,
         Analytics analytics, StringResources stringResources, ColorResources colorResources, Clock clock,
         SavedStateHandle savedStateHandle) {
      return new WinningNumbersHistoryViewModel(winningNumbersRepository, analytics, stringResources, colorResources,
            clock, savedStateHandle);
   }
}
