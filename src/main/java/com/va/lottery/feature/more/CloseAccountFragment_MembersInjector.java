/*
 * Fills the single analytics field of a CloseAccountFragment. The two create overloads differ only
 * in the provider type they accept. The javax one adapts its provider through
 * Providers.asDaggerProvider. injectMembers then fetches one Analytics value per call and stores
 * it with injectAnalytics.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import analytics.Analytics;

public final class CloseAccountFragment_MembersInjector implements MembersInjector<CloseAccountFragment> {
  /**
   * Nothing is cached here, and get() runs again for each injection.
   */
  private final Provider<Analytics> analyticsProvider;

  public CloseAccountFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CloseAccountFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new CloseAccountFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<CloseAccountFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new CloseAccountFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(CloseAccountFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(CloseAccountFragment instance, Analytics analytics) {
    // A direct field write, so the field has to be visible within this package.
    instance.analytics = analytics;
  }
}
