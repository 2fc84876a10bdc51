/*
 * Builds FeatureFlagRepositoryImpl from a DataStore provider. get() resolves the DataStore and
 * passes it to newInstance.
 */
package com.va.lottery.feature_flags;

import dagger.internal.Provider;
import dagger.internal.Providers;

import app.util.random.DataStore;

public final class FeatureFlagRepositoryImpl_Factory implements Provider {
  private final Provider<DataStore> datastoreProvider;

  public FeatureFlagRepositoryImpl_Factory(Provider<DataStore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FeatureFlagRepositoryImpl get() {
    // The DataStore provider is read on every call, and each call constructs a new repository.
    return newInstance(datastoreProvider.get());
  }

  /**
   * The javax.inject.Provider overload passes the provider through Providers.asDaggerProvider, while the Provider overload stores it
   * directly.
   */
  public static FeatureFlagRepositoryImpl_Factory create(
      javax.inject.Provider<DataStore> datastoreProvider) {
    return new FeatureFlagRepositoryImpl_Factory(Providers.asDaggerProvider(datastoreProvider));
  }

  public static FeatureFlagRepositoryImpl_Factory create(
      Provider<DataStore> datastoreProvider) {
    return new FeatureFlagRepositoryImpl_Factory(datastoreProvider);
  }

  /**
   * Constructs the repository from a DataStore the caller already has.
   */
  public static FeatureFlagRepositoryImpl newInstance(DataStore datastore) {
    return new FeatureFlagRepositoryImpl(datastore);
  }
}
