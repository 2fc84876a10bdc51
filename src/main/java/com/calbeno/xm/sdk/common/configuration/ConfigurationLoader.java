package com.calbeno.xm.sdk.common.configuration;

import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

/**
 * Loads the core Configuration: from "calbeno_configuration.json" in assets or res/raw, or from
 * JSON given directly.
 */
public class ConfigurationLoader extends ConfigFileLoader<Configuration> {
    private static final String DEFAULT_CONFIG_FILE = "calbeno_configuration";
    /**
     * A configuration with no measures at all.
     */
    private static final String NO_MEASURES_JSON = "{\"measures\":[]}";

    /**
     * A new loader each time: the configuration source is set once per loader, and each load
     * names its own.
     */
    public static ConfigurationLoader getInstance() {
        return new ConfigurationLoader();
    }

    @Override
    public String getConfigurationFileName() {
        return DEFAULT_CONFIG_FILE;
    }

    @Override
    public JsonDeserializer<Configuration> getDeserializer() {
        return (json, typeOfT, context) -> Configuration.gson.fromJson(json, Configuration.class);
    }

    @Override
    public Type getConfigurationType() {
        return Configuration.class;
    }

    public Configuration loadWithoutMeasures() {
        return loadFromJSON(NO_MEASURES_JSON);
    }
}
