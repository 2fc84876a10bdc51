package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

/**
 * Development: every service on one server, the one named by the system property
 * "calbeno.server.url" (default http://localhost:8080), e.g. a stand-in on this machine.
 */
class DevEnvironment extends AbstractBaseEnvironment {

    static Map<EnvItemTypes, Object> DEV_ITEMS = new HashMap<>();

    static {
        String server = System.getProperty("calbeno.server.url", "http://localhost:8080");
        DEV_ITEMS.putAll(ProdEnvironment.PROD_ITEMS);
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_ENV, "DEV");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_IS_DEV_BUILD, true);
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_IS_RELEASE_BUILD, false);
        DEV_ITEMS.put(EnvItemTypes.CALBENO_EVENT_LOGGING_URL, server + "/ingest/events");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_PREDICTIVE_CONTACT_SERVICE, server);
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_PREDICTIVE_SURVEY_URL_BASE, server + "/");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_PREDICTIVE_SURVEY_URL_BASE_MODERN, server + "/");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_VIDEO_UPLOAD_URL, server + "/v");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_DIAGNOSTIC_LOGGING_URL, server + "/vps");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_DIGITAL_SERVICE_URL_BASE, server + "/feedback/");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_DIGITAL_SURVEY_URL_BASE, server + "/f/");
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_FCP_URL, server);
        DEV_ITEMS.put(EnvItemTypes.CALBENO_SDK_CONFIGURATOR_URL, server);
    }

    public DevEnvironment() {
        envItems = DEV_ITEMS;
    }

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.DEV;
    }

    @Override
    public String getPrefix() {
        return "dev";
    }

    @Override
    public String getRegion() {
        return "US";
    }
}
