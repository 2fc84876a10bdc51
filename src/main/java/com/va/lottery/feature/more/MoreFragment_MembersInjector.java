package com.va.lottery.feature.more;

import providers.ProviderAdapters;
import providers.Provider2;
import app.types.TypedMarker;
import datastore.AppDatastore;
import com.va.lottery.feature_flags.FeatureFlagRepository;
import injection.InjectionProvider;
import analytics.Analytics;

/**
 * Injects the datastore, the feature flag repository and analytics into MoreFragment.
 */
public final class MoreFragment_MembersInjector implements TypedMarker<MoreFragment> {
  private final Provider2<Analytics> analyticsProvider;

  private final Provider2<AppDatastore> datastoreProvider;

  private final Provider2<FeatureFlagRepository> featureFlagRepositoryProvider;

  /**
   * The parameters go datastore, feature flags, then analytics, which is not the order the fields
   * are declared in; both create overloads use this same order.
   */
  public MoreFragment_MembersInjector(Provider2<AppDatastore> datastoreProvider,
      Provider2<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    this.datastoreProvider = datastoreProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static TypedMarker<MoreFragment> create(Provider2<AppDatastore> datastoreProvider,
      Provider2<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider2<Analytics> analyticsProvider) {
    return new MoreFragment_MembersInjector(datastoreProvider, featureFlagRepositoryProvider, analyticsProvider);
  }

  public static TypedMarker<MoreFragment> create(InjectionProvider<AppDatastore> datastoreProvider,
      InjectionProvider<FeatureFlagRepository> featureFlagRepositoryProvider,
      InjectionProvider<Analytics> analyticsProvider) {
    return new MoreFragment_MembersInjector(ProviderAdapters.adapt(datastoreProvider),
        ProviderAdapters.adapt(featureFlagRepositoryProvider), ProviderAdapters.adapt(analyticsProvider));
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Fields are written in constructor order, so if a later provider throws, the fields set
    // before it stay set.
    injectDatastore(instance, datastoreProvider.get());
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MoreFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDatastore(MoreFragment instance, AppDatastore datastore) {
    instance.datastore = datastore;
  }

  /**
   * Direct write with no check, so MoreFragment must keep featureFlagRepository non-private for
   * this to compile.
   */
  public static void injectFeatureFlagRepository(MoreFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }
}
