package com.mitetia.sdk.common.environment;

/**
 * Production settings with this environment's name and build flags.
 */
class StagingEnvironment extends ProdEnvironment {

    StagingEnvironment() {
        items.put(EnvironmentKey.FORESEE_SDK_ENV, "STAGING");
        items.put(EnvironmentKey.FORESEE_SDK_IS_DEV_BUILD, false);
        items.put(EnvironmentKey.FORESEE_SDK_IS_RELEASE_BUILD, false);
    }

    @Override
    public Environment.EnvTypes getType() {
        return Environment.EnvTypes.Staging;
    }
}
