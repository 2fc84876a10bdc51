package com.va.lottery.feature.rewards.earn_points;

import analytics.Analytics;

import injection.InjectionProvider;
import providers.InstanceFactory;
import providers.Provider2;
import app.types.TypedMarker;

/**
 * Sets the one injectable field of an EarnPointsFragment, taking a fresh value from the provider
 * on each injectMembers call.
 */
public final class EarnPointsFragment_MembersInjector implements TypedMarker<EarnPointsFragment> {
  private final Provider2<Analytics> analyticsProvider;

  public EarnPointsFragment_MembersInjector(Provider2<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<EarnPointsFragment> create(
      Provider2<Analytics> analyticsProvider) {
    return new EarnPointsFragment_MembersInjector(analyticsProvider);
  }

  public static TypedMarker<EarnPointsFragment> create(
      InjectionProvider<Analytics> analyticsProvider) {
    // InjectionProvider arguments are adapted with InstanceFactory.create first.
    return new EarnPointsFragment_MembersInjector(InstanceFactory.create(analyticsProvider));
  }

  @Override
  public void injectMembers(EarnPointsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(EarnPointsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
