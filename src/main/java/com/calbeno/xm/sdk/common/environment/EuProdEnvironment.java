/*
 * Holds production settings for the EU region. It copies the production table, then replaces four
 * endpoints with EU ones, so every other value stays the same as in US production.
 */
package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

class EuProdEnvironment extends ProdEnvironment {

    static Map<AbstractBaseEnvironment.EnvItemTypes, Object> EU_PROD_ITEMS = new HashMap<>();

    static {
        // The copy must happen before the overrides; if the order were reversed, putAll would
        // bring back the US endpoints. PROD_ITEMS is already filled here, because the superclass
        // is initialised first.
        EU_PROD_ITEMS.putAll(PROD_ITEMS);
        EU_PROD_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_SOCKET_ENDPOINT, "wss://hoover-eu.vendor-api.example/ws?vid=");
        EU_PROD_ITEMS.put(EnvItemTypes.CALBENO_HOOVER_VIDEO_UPLOAD_URL, "https://hoover-eu.vendor-api.example/v");
        EU_PROD_ITEMS.put(EnvItemTypes.CALBENO_DIAGNOSTIC_LOGGING_URL, "https://hoover-eu.vendor-api.example/vps");
        EU_PROD_ITEMS.put(EnvItemTypes.CALBENO_SDK_CONFIGURATOR_URL, "https://ucm-eu.vendor-cdn.example");
    }

    public EuProdEnvironment() {
        // ProdEnvironment's constructor has already set PROD_ITEMS. This reassignment points
        // lookups at the EU table instead.
        envItems = EU_PROD_ITEMS;
    }

    @Override
    public Environment.EnvTypes getEnvType() {
        return Environment.EnvTypes.EU_PROD;
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getRegion() { return "EU"; }
}
