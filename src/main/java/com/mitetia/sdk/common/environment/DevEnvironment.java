package com.mitetia.sdk.common.environment;

/**
 * Production settings with this environment's name and build flags.
 */
class DevEnvironment extends ProdEnvironment {

    DevEnvironment() {
        items.put(EnvironmentKey.FORESEE_SDK_ENV, "DEV");
        items.put(EnvironmentKey.FORESEE_SDK_IS_DEV_BUILD, true);
        items.put(EnvironmentKey.FORESEE_SDK_IS_RELEASE_BUILD, false);
    }

    @Override
    public Environment.EnvTypes getType() {
        return Environment.EnvTypes.Dev;
    }
}
