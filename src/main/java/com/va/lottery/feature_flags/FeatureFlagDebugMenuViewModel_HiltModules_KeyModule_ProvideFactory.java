/*
 * Serves the boolean from KeyModule.provide, always true, through a Provider. A single shared
 * factory is returned by create().
 */
package com.va.lottery.feature_flags;

import dagger.internal.Provider;

public final class FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the one instance held by InstanceHolder, which Java creates when that class is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeatureFlagDebugMenuViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
