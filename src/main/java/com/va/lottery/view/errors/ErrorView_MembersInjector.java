/*
 * Sets the Analytics field of an ErrorView from a provider. injectMembers pulls one Analytics
 * value and passes it to the static injectAnalytics, which writes the field directly.
 */
package com.va.lottery.view.errors;

import dagger.MembersInjector;

import analytics.Analytics;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ErrorView_MembersInjector implements MembersInjector<ErrorView> {
  private final Provider<Analytics> analyticsProvider;

  public ErrorView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ErrorView> create(Provider<Analytics> analyticsProvider) {
    return new ErrorView_MembersInjector(analyticsProvider);
  }

  /**
   * Wraps the javax.inject.Provider so both overloads produce the same Provider-based injector.
   */
  public static MembersInjector<ErrorView> create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new ErrorView_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(ErrorView instance) {
    // The provider is asked again on every injection, so each ErrorView gets whatever get()
    // returns at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so ErrorView.analytics must be visible from this package.
   */
  public static void injectAnalytics(ErrorView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
