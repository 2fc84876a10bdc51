/*
 * Sets WinningNumbersHistoryFragment's analytics and clock fields from two providers. The create
 * overloads accept Dagger or javax.inject providers and wrap the latter with
 * Providers.asDaggerProvider.
 */
package com.va.lottery.feature.winning_numbers.history;

import analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import datetime.Clock;

public final class WinningNumbersHistoryFragment_MembersInjector implements MembersInjector<WinningNumbersHistoryFragment> {
   private final Provider<Analytics> analyticsProvider;
   private final Provider<Clock> clockProvider;

   public static MembersInjector<WinningNumbersHistoryFragment> create(Provider<Analytics> analyticsProvider,
         Provider<Clock> clockProvider) {
      return new WinningNumbersHistoryFragment_MembersInjector(analyticsProvider, clockProvider);
   }

   public static MembersInjector<WinningNumbersHistoryFragment> create(
         javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<Clock> clockProvider) {
      return new WinningNumbersHistoryFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider),
            Providers.asDaggerProvider(clockProvider));
   }

   @Override
   public void injectMembers(WinningNumbersHistoryFragment instance) {
      // Analytics is set before clock, and each provider is called once per injection.
      injectAnalytics(instance, analyticsProvider.get());
      injectClock(instance, clockProvider.get());
   }

   public WinningNumbersHistoryFragment_MembersInjector(Provider<Analytics> analyticsProvider,
         Provider<Clock> clockProvider) {
      this.analyticsProvider = analyticsProvider;
      this.clockProvider = clockProvider;
   }

   /**
    * Static setter that stores the value as given, so the field can be set without an injector.
    */
   public static void injectAnalytics(WinningNumbersHistoryFragment instance, Analytics analytics) {
      instance.analytics = analytics;
   }

   /**
    * Same as injectAnalytics, but for the clock field.
    */
   public static void injectClock(WinningNumbersHistoryFragment instance, Clock clock) {
      instance.clock = clock;
   }
}
