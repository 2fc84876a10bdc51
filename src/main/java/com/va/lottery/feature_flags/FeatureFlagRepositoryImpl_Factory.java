package com.va.lottery.feature_flags;

import a4.d_2;
import a4.e_2;

import app.util.random.DataStore;

/**
 * Each get() reads the datastore provider once and returns a new FeatureFlagRepositoryImpl.
 */
public final class FeatureFlagRepositoryImpl_Factory implements d_2 {
  private final d_2<DataStore> datastoreProvider;

  public FeatureFlagRepositoryImpl_Factory(d_2<DataStore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FeatureFlagRepositoryImpl get() {
    return newInstance(datastoreProvider.get());
  }

  /**
   * The w4.a_2 overload passes the provider through e_2.a, while the d_2 overload stores it
   * directly.
   */
  public static FeatureFlagRepositoryImpl_Factory create(
      w4.a_2<DataStore> datastoreProvider) {
    return new FeatureFlagRepositoryImpl_Factory(e_2.a(datastoreProvider));
  }

  public static FeatureFlagRepositoryImpl_Factory create(
      d_2<DataStore> datastoreProvider) {
    return new FeatureFlagRepositoryImpl_Factory(datastoreProvider);
  }

  public static FeatureFlagRepositoryImpl newInstance(DataStore datastore) {
    return new FeatureFlagRepositoryImpl(datastore);
  }
}
