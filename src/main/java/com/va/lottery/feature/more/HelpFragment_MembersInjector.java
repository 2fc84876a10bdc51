/*
 * Fills the analytics field of a HelpFragment. The two create overloads accept either provider
 * type and build the same injector. injectMembers fetches one Analytics value per call and stores
 * it through injectAnalytics, which can also be used on its own.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import analytics.Analytics;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  /**
   * Asked for a value on each injection. Nothing is cached here.
   */
  private final Provider<Analytics> analyticsProvider;

  public HelpFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new HelpFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<HelpFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider so it fits the Provider
    // constructor.
    return new HelpFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Takes a value from the provider and writes it at once.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HelpFragment instance, Analytics analytics) {
    // A direct package-level field write, with no null check.
    instance.analytics = analytics;
  }
}
