package com.va.lottery.feature_flags;

public final class FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the same key string as the Binds key class, and the two must change together if the view
   * model moves.
   */
  static FeatureFlagDebugMenuViewModel keepFieldType;

  /** Fully qualified class name used as the lazy map key. */
  public static String lazyClassKeyName = "com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel";
}
