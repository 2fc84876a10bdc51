/*
 * Holds the US production value for every EnvItemTypes key and serves them through the base class
 * lookup. It reports PROD, region "US" and an empty prefix. EuProdEnvironment starts from a copy
 * of this table.
 */
package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

class ProdEnvironment extends AbstractBaseEnvironment {

    /**
     * Initializes Prod Environment with static variables
     */
    static Map<EnvItemTypes, Object> PROD_ITEMS = new HashMap<EnvItemTypes, Object>() {{
        {
            // The entries are added by an instance initialiser of an anonymous HashMap subclass.
            // They are therefore present as soon as the static field is assigned, before any
            // subclass copies the table.
            put(EnvItemTypes.CALBENO_SDK_VERSION, BuildInfo.getVersion());
            put(EnvItemTypes.CALBENO_SDK_ENV, "PROD");
            put(EnvItemTypes.CALBENO_SDK_IS_DEV_BUILD, false);
            put(EnvItemTypes.CALBENO_SDK_IS_RELEASE_BUILD, true);
            put(EnvItemTypes.CALBENO_EVENT_LOGGING_URL, "https://analytics.vendor.example/ingest/events" );
            // The L suffix stores a Long here, while 50092 and 30 below store Integers. This
            // matches the classes their keys declare, which getValue requires.
            put(EnvItemTypes.CALBENO_DB_OVERFLOW_LIMIT, 200000L);
            put(EnvItemTypes.CALBENO_SHOULD_ENABLE_GZIP, true);
            put(EnvItemTypes.CALBENO_MPATHY_SITE_ID, 50092);
            put(EnvItemTypes.CALBENO_SDK_PREDICTIVE_CONTACT_SERVICE, "https://s.vendor.example");
            put(EnvItemTypes.CALBENO_SDK_PREDICTIVE_SURVEY_URL_BASE, "https://cx.vendor.example/");
            put(EnvItemTypes.CALBENO_SDK_PREDICTIVE_SURVEY_URL_BASE_MODERN, "https://cxsurvey.vendor.example/");
            put(EnvItemTypes.CALBENO_SDK_DBA_BLACKLIST_ENABLED, false);
            put(EnvItemTypes.CALBENO_SDK_DBA_SERVICE_PROTOCOL, PROTOCOL);
            put(EnvItemTypes.CALBENO_SDK_DBA_BASE_URL, "record.vendor.example");
            // The boxed defaults from the base class are reused, so the stored objects are the
            // Integer and Float that these keys declare.
            put(EnvItemTypes.CALBENO_SDK_DBA_JSON_VERSION, DEFAULT_JSON_VERSION);
            put(EnvItemTypes.CALBENO_SDK_DBA_STORAGE_LIMIT, DEFAULT_STORAGE_LIMIT);
            // The f suffix makes this box to a Float. Plain 10.0 would box to a Double, and
            // reading it with Float.class would then throw ClassCastException.
            put(EnvItemTypes.CALBENO_SDK_DBA_FREE_SPACE_LIMIT, 10.0f);
            put(EnvItemTypes.CALBENO_SDK_DBA_EVENT_CONTENT_TYPE, TEXT_PLAIN_CONTENT_TYPE);
            put(EnvItemTypes.CALBENO_HOOVER_SOCKET_ENDPOINT, "wss://hoover.vendor.example/ws?vid=");
            put(EnvItemTypes.CALBENO_HOOVER_VIDEO_UPLOAD_URL, "https://hoover.vendor.example/v");
            put(EnvItemTypes.CALBENO_DIAGNOSTIC_LOGGING_URL, "https://hoover.vendor.example/vps");
            put(EnvItemTypes.CALBENO_HOOVER_SESSION_TIMEOUT_IN_MINUTES, 30);
            put(EnvItemTypes.CALBENO_SDK_DIGITAL_SERVICE_URL_BASE, "https://services-edge.vendor.example/feedback/");
            put(EnvItemTypes.CALBENO_SDK_DIGITAL_SURVEY_URL_BASE, "https://survey.vendor.example/f/");
            put(EnvItemTypes.CALBENO_SDK_FCP_URL, "https://gateway.vendor.example");
            put(EnvItemTypes.CALBENO_SDK_CONFIGURATOR_URL, "https://ucm-us.vendor-cdn.example");
        }
    }};

    public ProdEnvironment() {
        // All ProdEnvironment instances share PROD_ITEMS by reference. EuProdEnvironment copies it
        // into its own map, so the EU overrides leave these US values unchanged.
        envItems = PROD_ITEMS;
    }

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.PROD;
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getRegion() { return "US"; }
}
