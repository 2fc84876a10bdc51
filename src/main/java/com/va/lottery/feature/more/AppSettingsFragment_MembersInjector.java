/*
 * Fills the analytics and datastore fields of an AppSettingsFragment from two providers. Either
 * create overload builds the injector. On each call, injectMembers takes one value from each
 * provider and assigns it through the static inject helpers. Those helpers can also be called
 * alone to set a single field.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import app.util.random.DataStore;
import analytics.Analytics;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  /**
   * Queried again on every injectMembers call. Whether it returns a shared instance depends on how
   * the provider was bound.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DataStore> datastoreProvider;

  public AppSettingsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DataStore> datastoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<DataStore> datastoreProvider) {
    return new AppSettingsFragment_MembersInjector(analyticsProvider, datastoreProvider);
  }

  /**
   * Adapts each javax.inject.Provider to Provider and then builds the same injector; the arguments go
   * analytics first, then datastore.
   */
  public static MembersInjector<AppSettingsFragment> create(javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<DataStore> datastoreProvider) {
    return new AppSettingsFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider),
        Providers.asDaggerProvider(datastoreProvider));
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // Analytics is fetched and set before datastore, which matters only if the providers have side
    // effects.
    injectAnalytics(instance, analyticsProvider.get());
    injectDatastore(instance, datastoreProvider.get());
  }

  public static void injectAnalytics(AppSettingsFragment instance, Analytics analytics) {
    // The field is written directly, so it has to be visible within this package. A value of null
    // is stored as it is.
    instance.analytics = analytics;
  }

  public static void injectDatastore(AppSettingsFragment instance, DataStore datastore) {
    instance.datastore = datastore;
  }
}
