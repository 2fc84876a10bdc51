/*
 * Injects three dependencies into a MoreFragment: a DataStore, a FeatureFlagRepository and
 * Analytics. The constructor and both create overloads take them in that order, which is not the
 * order the fields are declared in. injectMembers fetches each value once per call, keeping the
 * same datastore, feature flags, analytics sequence, and assigns it through the static helpers.
 * Each helper writes one field and can be called alone.
 */
package com.va.lottery.feature.more;

import dagger.internal.Providers;
import dagger.internal.Provider;
import dagger.MembersInjector;
import app.util.random.DataStore;
import com.va.lottery.feature_flags.FeatureFlagRepository;
import analytics.Analytics;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  /**
   * Declared first, but it is the last constructor argument and is injected last.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DataStore> datastoreProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  /**
   * Arguments arrive as datastore, feature flags, analytics. The types all differ, so a mix-up
   * fails to compile rather than swapping values.
   */
  public MoreFragment_MembersInjector(Provider<DataStore> datastoreProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.datastoreProvider = datastoreProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<DataStore> datastoreProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MoreFragment_MembersInjector(datastoreProvider, featureFlagRepositoryProvider, analyticsProvider);
  }

  public static MembersInjector<MoreFragment> create(javax.inject.Provider<DataStore> datastoreProvider,
      javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // The javax providers are adapted one by one, in the same order as the direct overload.
    return new MoreFragment_MembersInjector(Providers.asDaggerProvider(datastoreProvider),
        Providers.asDaggerProvider(featureFlagRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Each provider is read once per injection, in constructor order. The order matters only if a
    // provider has side effects.
    injectDatastore(instance, datastoreProvider.get());
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MoreFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDatastore(MoreFragment instance, DataStore datastore) {
    // The field is assigned directly from this package.
    instance.datastore = datastore;
  }

  public static void injectFeatureFlagRepository(MoreFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    // Stores the value as it is. The provider's binding decides whether it is shared.
    instance.featureFlagRepository = featureFlagRepository;
  }
}
