package com.mitetia.sdk.common.environment;

/**
 * Production settings. The replay base URL is a placeholder; the system property
 * "mitetia.replay.url" points it elsewhere.
 */
class ProdEnvironment extends EnvironmentKeys {

    ProdEnvironment() {
        items.put(EnvironmentKey.FORESEE_SDK_VERSION, "1.0.0");
        items.put(EnvironmentKey.FORESEE_SDK_ENV, "PROD");
        items.put(EnvironmentKey.FORESEE_SDK_IS_DEV_BUILD, false);
        items.put(EnvironmentKey.FORESEE_SDK_IS_RELEASE_BUILD, true);
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_BLACKLIST_ENABLED, false);
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_SERVICE_PROTOCOL, "https");
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_BASE_URL, System.getProperty("mitetia.replay.url", "https://record.vendor.example"));
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_JSON_VERSION, 1);
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_STORAGE_LIMIT, 80.0f);
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_FREE_SPACE_LIMIT, 10.0f);
        items.put(EnvironmentKey.FORESEE_SDK_REPLAY_EVENT_CONTENT_TYPE, "text/plain");
    }

    @Override
    public Environment.EnvTypes getType() {
        return Environment.EnvTypes.Prod;
    }
}
