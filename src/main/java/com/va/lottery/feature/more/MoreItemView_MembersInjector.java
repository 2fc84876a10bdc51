package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.types.TypedMarker;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Targets a view, not a fragment; its analytics field is set only when injectMembers or
 * injectAnalytics runs.
 */
public final class MoreItemView_MembersInjector implements TypedMarker<MoreItemView> {
  private final Provider2<Analytics> analyticsProvider;

  public MoreItemView_MembersInjector(Provider2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<MoreItemView> create(
      Provider2<Analytics> analyticsProvider) {
    return new MoreItemView_MembersInjector(analyticsProvider);
  }

  public static TypedMarker<MoreItemView> create(
      InjectionProvider<Analytics> analyticsProvider) {
    return new MoreItemView_MembersInjector(ProviderAdapters.adapt(analyticsProvider));
  }

  @Override
  public void injectMembers(MoreItemView instance) {
    // The provider is read on each call, so injecting again replaces the field.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MoreItemView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
