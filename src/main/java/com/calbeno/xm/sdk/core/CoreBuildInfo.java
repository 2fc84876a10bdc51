package com.calbeno.xm.sdk.core;

import com.calbeno.xm.sdk.common.environment.Environment;

/**
 * The environment the SDK starts in: PROD, or the one the system property "calbeno.environment"
 * names (e.g. DEV to use a server on this machine).
 */
public class CoreBuildInfo {
    public static Environment.EnvTypes environmentType = Environment.EnvTypes.valueOf(System.getProperty("calbeno.environment", "PROD"));
}
