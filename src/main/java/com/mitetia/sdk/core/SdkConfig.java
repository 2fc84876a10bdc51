package com.mitetia.sdk.core;

import com.mitetia.sdk.common.environment.Environment;

/**
 * Build settings of the SDK: the environment it starts in.
 */
public class SdkConfig {
    public static Environment.EnvTypes environmentType = Environment.EnvTypes.Prod;
}
