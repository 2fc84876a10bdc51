package com.calbeno.xm.sdk.common.environment;

/**
 * Dev on the EU datacenter: the same items, region EU.
 */
class EuDevEnvironment extends DevEnvironment {

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.EU_DEV;
    }

    @Override
    public String getRegion() {
        return "EU";
    }
}
