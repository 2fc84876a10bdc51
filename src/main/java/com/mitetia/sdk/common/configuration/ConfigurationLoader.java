package com.mitetia.sdk.common.configuration;

import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.constants.LogTags;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Common SDK: This implementation of the BaseConfigurationLoader loads the default ForeSee configuration.
 */
public class ConfigurationLoader extends BaseConfigurationLoader<Configuration> {

    private static final String DEFAULT_CONFIG_FILE = "foresee_configuration";
    // minimal configuration holding only a customer id
    private static final String DEFAULT_JSON_STRING =
            String.format("{\"%s\":\"%s\"}", "customerId", "Ij6P1lfZHchO/co11lQ4BQ==");

    /**
     * Created on the first getInstance call and returned on every later one; package-visible, so
     * code in this package can replace it.
     */
    static ConfigurationLoader instance;

    private Configuration currentConfiguration;

    public static ConfigurationLoader getInstance() {
        if (instance == null) {
            instance = new ConfigurationLoader();
        }

        return instance;
    }

    /**
     * @return The default configuration file name, expected to be found in assets or resources.
     */
    @Override
    public String getConfigurationFileName() {
        return DEFAULT_CONFIG_FILE;
    }

    @Override
    public Type getConfigurationType() {
        return Configuration.class;
    }

    public Configuration getCurrentConfiguration() {
        return this.currentConfiguration;
    }

    @Override
    public JsonDeserializer<Configuration> getDeserializer() {
        return new Configuration.ConfigurationDeserializer();
    }

    @Override
    public JsonSerializer<Configuration> getSerializer() {
        return new Configuration.ConfigurationSerializer();
    }

    /**
     * Loads a configuration built from hard-coded strings instead of a configuration file.
     *
     * @return a Configuration
     */
    public Configuration loadWithoutMeasures() {
        // Parsing this also replaces currentConfiguration, like any other load.
        return loadFromJSON(DEFAULT_JSON_STRING);
    }

    @Override
    public Configuration loadFromJSON(String configuration) {
        // Non-empty input is echoed to standard output before parsing, with no build-type check.
        if (configuration.length() > 0) {
            System.out.println("Configuration:" + configuration);
        }

        // currentConfiguration changes only after a successful parse; if the parse throws, the
        // previous value stays.
        this.currentConfiguration = super.loadFromJSON(configuration);

        Logging.calbenoLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, this.currentConfiguration.toString());

        return currentConfiguration;
    }
}
