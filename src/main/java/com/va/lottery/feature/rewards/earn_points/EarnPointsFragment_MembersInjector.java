/*
 * Injects `Analytics` into an `EarnPointsFragment`: `injectMembers` pulls one value from the
 * stored provider and writes it straight into the fragment's field. The two `create` overloads
 * take either provider type.
 */
package com.va.lottery.feature.rewards.earn_points;

import analytics.Analytics;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class EarnPointsFragment_MembersInjector implements MembersInjector<EarnPointsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public EarnPointsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EarnPointsFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new EarnPointsFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<EarnPointsFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    // javax.inject.Provider arguments are adapted with Providers.asDaggerProvider first.
    return new EarnPointsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(EarnPointsFragment instance) {
    // `get()` runs on every injection, so a reused injector may hand out a new instance each time,
    // depending on the binding.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Direct field write, so the field must be non-private and visible from this package.
   */
  public static void injectAnalytics(EarnPointsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
