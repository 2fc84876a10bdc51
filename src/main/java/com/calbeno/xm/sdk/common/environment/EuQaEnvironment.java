package com.calbeno.xm.sdk.common.environment;

/**
 * Qa on the EU datacenter: the same items, region EU.
 */
class EuQaEnvironment extends QaEnvironment {

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.EU_QA;
    }

    @Override
    public String getRegion() {
        return "EU";
    }
}
