/*
 * Sets the analytics field of a MoreItemView from a single provider. After either create overload
 * builds the injector, injectMembers fetches a value per call and writes it through
 * injectAnalytics.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import analytics.Analytics;

public final class MoreItemView_MembersInjector implements MembersInjector<MoreItemView> {
  /**
   * Read again on every injection. Nothing is cached.
   */
  private final Provider<Analytics> analyticsProvider;

  public MoreItemView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MoreItemView> create(
      Provider<Analytics> analyticsProvider) {
    return new MoreItemView_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<MoreItemView> create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new MoreItemView_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(MoreItemView instance) {
    // Fetches a value and stores it in the same step.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MoreItemView instance, Analytics analytics) {
    // A direct field write with no null check.
    instance.analytics = analytics;
  }
}
