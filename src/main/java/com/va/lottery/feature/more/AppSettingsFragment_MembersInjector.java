package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.types.TypedMarker;
import datastore.AppDatastore;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Fills the analytics and datastore fields of an AppSettingsFragment that already exists; it
 * creates no fragment itself.
 */
public final class AppSettingsFragment_MembersInjector implements TypedMarker<AppSettingsFragment> {
  private final Provider2<Analytics> analyticsProvider;

  private final Provider2<AppDatastore> datastoreProvider;

  public AppSettingsFragment_MembersInjector(Provider2<Analytics> analyticsProvider,
      Provider2<AppDatastore> datastoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.datastoreProvider = datastoreProvider;
  }

  public static TypedMarker<AppSettingsFragment> create(Provider2<Analytics> analyticsProvider,
      Provider2<AppDatastore> datastoreProvider) {
    return new AppSettingsFragment_MembersInjector(analyticsProvider, datastoreProvider);
  }

  /**
   * Adapts each InjectionProvider to Provider2 and then builds the same injector; the arguments go
   * analytics first, then datastore.
   */
  public static TypedMarker<AppSettingsFragment> create(InjectionProvider<Analytics> analyticsProvider,
      InjectionProvider<AppDatastore> datastoreProvider) {
    return new AppSettingsFragment_MembersInjector(ProviderAdapters.adapt(analyticsProvider),
        ProviderAdapters.adapt(datastoreProvider));
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // Both providers are asked again on every call, so a second injectMembers overwrites both
    // fields with the values they return at that moment.
    injectAnalytics(instance, analyticsProvider.get());
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectAnalytics(AppSettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Plain field write with no null check.
   */
  public static void injectDatastore(AppSettingsFragment instance, AppDatastore datastore) {
    instance.datastore = datastore;
  }
}
