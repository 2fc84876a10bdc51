package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.types.TypedMarker;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Injects analytics into ContactUsFragment and nothing else.
 */
public final class ContactUsFragment_MembersInjector implements TypedMarker<ContactUsFragment> {
  private final Provider2<Analytics> analyticsProvider;

  public ContactUsFragment_MembersInjector(Provider2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<ContactUsFragment> create(Provider2<Analytics> analyticsProvider) {
    return new ContactUsFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Both create overloads build the same injector; this one first adapts the InjectionProvider to
   * the Provider2 the constructor needs.
   */
  public static TypedMarker<ContactUsFragment> create(InjectionProvider<Analytics> analyticsProvider) {
    return new ContactUsFragment_MembersInjector(ProviderAdapters.adapt(analyticsProvider));
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Direct assignment, so ContactUsFragment must keep this field non-private; null is stored as
   * given.
   */
  public static void injectAnalytics(ContactUsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
