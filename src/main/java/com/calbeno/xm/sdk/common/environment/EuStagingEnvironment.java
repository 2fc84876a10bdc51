/*
 * Holds staging settings for the EU region. It copies the staging table, then overrides the Hoover
 * socket, video upload, diagnostic logging and configurator endpoints.
 */
package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

class EuStagingEnvironment extends StagingEnvironment {

    static Map<AbstractBaseEnvironment.EnvItemTypes, Object> EU_STAGING_ITEMS = new HashMap<>();

    static {
        // The copy must come before the overrides, or putAll would overwrite the EU endpoints with
        // the non-EU ones. The superclass is initialised first, so STAGING_ITEMS is ready here.
        EU_STAGING_ITEMS.putAll(STAGING_ITEMS);
        EU_STAGING_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_SOCKET_ENDPOINT, "wss://hoover-eu-stg.vendor-api.example/ws?vid=");
        EU_STAGING_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_VIDEO_UPLOAD_URL, "https://hoover-eu-stg.vendor-api.example/v");
        EU_STAGING_ITEMS.put(EnvItemTypes.CALBENO_DIAGNOSTIC_LOGGING_URL, "https://hoover-eu-stg.vendor-api.example/vps");
        EU_STAGING_ITEMS.put(EnvItemTypes.CALBENO_SDK_CONFIGURATOR_URL, "https://ucm-eu-stg.vendor-cdn.example");
    }

    public EuStagingEnvironment() {
        // StagingEnvironment's constructor runs first and sets its own table. Replacing it here
        // points lookups at the EU copy.
        envItems = EU_STAGING_ITEMS;
    }

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.EU_STAGING;
    }

    @Override
    public String getPrefix() {
        return "stg";
    }

    @Override
    public String getRegion() {
        return "EU";
    }

}
