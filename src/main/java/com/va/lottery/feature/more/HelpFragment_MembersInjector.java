package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.types.TypedMarker;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Injects only analytics into HelpFragment.
 */
public final class HelpFragment_MembersInjector implements TypedMarker<HelpFragment> {
  private final Provider2<Analytics> analyticsProvider;

  public HelpFragment_MembersInjector(Provider2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<HelpFragment> create(
      Provider2<Analytics> analyticsProvider) {
    return new HelpFragment_MembersInjector(analyticsProvider);
  }

  public static TypedMarker<HelpFragment> create(
      InjectionProvider<Analytics> analyticsProvider) {
    // Wraps the InjectionProvider with ProviderAdapters.adapt so it fits the Provider2
    // constructor.
    return new HelpFragment_MembersInjector(ProviderAdapters.adapt(analyticsProvider));
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Calls get() afresh on each injection, so the field holds whatever the provider returns at
    // that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HelpFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
