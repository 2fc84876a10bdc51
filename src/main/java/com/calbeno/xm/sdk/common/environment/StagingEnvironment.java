package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

/**
 * US staging: production's items with the service hosts of the staging stack.
 */
class StagingEnvironment extends AbstractBaseEnvironment {

    static Map<EnvItemTypes, Object> STAGING_ITEMS = new HashMap<>();

    static {
        STAGING_ITEMS.putAll(ProdEnvironment.PROD_ITEMS);
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_SDK_ENV, "STAGING");
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_SDK_IS_RELEASE_BUILD, false);
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_EVENT_LOGGING_URL, "https://analytics-stg.vendor.example/ingest/events");
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_SOCKET_ENDPOINT, "wss://hoover-stg.vendor-api.example/ws?vid=");
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_VIDEO_UPLOAD_URL, "https://hoover-stg.vendor-api.example/v");
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_DIAGNOSTIC_LOGGING_URL, "https://hoover-stg.vendor-api.example/vps");
        STAGING_ITEMS.put(EnvItemTypes.CALBENO_SDK_CONFIGURATOR_URL, "https://ucm-us-stg.vendor-cdn.example");
    }

    public StagingEnvironment() {
        envItems = STAGING_ITEMS;
    }

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.STAGING;
    }

    @Override
    public String getPrefix() {
        return "stg";
    }

    @Override
    public String getRegion() {
        return "US";
    }
}
