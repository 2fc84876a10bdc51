package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.types.TypedMarker;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Sets only the analytics field of CloseAccountFragment and leaves every other field as it was.
 */
public final class CloseAccountFragment_MembersInjector implements TypedMarker<CloseAccountFragment> {
  private final Provider2<Analytics> analyticsProvider;

  public CloseAccountFragment_MembersInjector(Provider2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<CloseAccountFragment> create(
      Provider2<Analytics> analyticsProvider) {
    return new CloseAccountFragment_MembersInjector(analyticsProvider);
  }

  public static TypedMarker<CloseAccountFragment> create(
      InjectionProvider<Analytics> analyticsProvider) {
    return new CloseAccountFragment_MembersInjector(ProviderAdapters.adapt(analyticsProvider));
  }

  @Override
  public void injectMembers(CloseAccountFragment instance) {
    // The provider is queried on each call, so injecting again replaces the field with the
    // provider's current value.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null analytics is stored as given.
   */
  public static void injectAnalytics(CloseAccountFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
