/*
 * Sets the analytics field of a ContactUsFragment from a single provider. After either create
 * overload builds the injector, injectMembers fetches one Analytics value per call and writes it
 * through injectAnalytics. That static helper can also be called directly.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import analytics.Analytics;

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  /**
   * Queried on each injection, so whether the same instance comes back is decided by the
   * provider's binding.
   */
  private final Provider<Analytics> analyticsProvider;

  public ContactUsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ContactUsFragment> create(Provider<Analytics> analyticsProvider) {
    return new ContactUsFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Both create overloads build the same injector; this one first adapts the javax.inject.Provider to
   * the Provider the constructor needs.
   */
  public static MembersInjector<ContactUsFragment> create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new ContactUsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    // Takes a value from the provider and stores it right away.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ContactUsFragment instance, Analytics analytics) {
    // The field is written straight from this package with no check, so a null is stored as it is.
    instance.analytics = analytics;
  }
}
