/*
 * Holds two nested, non-instantiable holders: BindsModule declares FeatureFlagDebugMenuViewModel
 * as a ViewModel, and KeyModule.provide always returns true.
 */
package com.va.lottery.feature_flags;

import androidx.lifecycle.ViewModel;

public final class FeatureFlagDebugMenuViewModel_HiltModules {
  private FeatureFlagDebugMenuViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FeatureFlagDebugMenuViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
