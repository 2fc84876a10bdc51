package com.va.lottery.feature_flags;

public final class FeatureFlagDebugMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string below must equal FeatureFlagDebugMenuViewModel's fully qualified name, so moving or
   * renaming that class means updating it.
   */
  static FeatureFlagDebugMenuViewModel keepFieldType;

  /** Fully qualified class name used as the lazy map key. */
  public static String lazyClassKeyName = "com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel";
}
