package com.calbeno.xm.sdk.common.environment;

import com.calbeno.xm.sdk.core.CoreBuildInfo;

class BuildInfo {

    /**
     * Stored as CALBENO_SDK_VERSION in PROD_ITEMS, and copied from there into EU production.
     */
    public static String getVersion() {
        return "7.5.2";
    }

    /**
     * Read once by the Environment constructor to pick the starting environment.
     */
    public static Environment.EnvTypes getEnvType() {
        return CoreBuildInfo.environmentType;
    }
}
