package com.mitetia.sdk.common.configuration;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mitetia.sdk.common.Logging.LogLevel;
import com.mitetia.sdk.common.configuration.IConfiguration.ConfigSource;
import com.mitetia.sdk.common.constants.LogTags;
import com.mitetia.sdk.common.utils.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import static com.mitetia.sdk.common.Logging.alwaysLog;
import static com.mitetia.sdk.common.Logging.log;

/**
 * Common SDK files: Loads configuration JSON from assets, raw resources or a string.
 *
 * @param <T> the configuration type produced by this loader
 */
public abstract class BaseConfigurationLoader<T> {

    /**
     * Starts as NotSet; setConfigSource replaces it at most once.
     */
    private ConfigSource configSource = IConfiguration.ConfigSource.NotSet;


    public BaseConfigurationLoader<T> setConfigSource(ConfigSource source) {
        // Only the first call takes effect and later ones are ignored, so the source mixed into
        // the hash cannot change once set.
        if (this.configSource.equals(ConfigSource.NotSet)) {
            this.configSource = source;
        }

        return this;
    }

    /**
     * This is most often (but not always) the name of the JSON config file.
     *
     * @return Configuration file name the config loader should look for.
     */
    public abstract String getConfigurationFileName();

    /**
     * Get the type of the configuration, this is needed for GSON parsing
     */
    public abstract Type getConfigurationType();

    /**
     * Get the deserializer that will handle parsing JSON from String to the configuration object
     */
    public abstract JsonDeserializer<T> getDeserializer();

    /**
     * Get the serializer that will handle writing the configuration to JSON String output
     */
    public abstract JsonSerializer<T> getSerializer();

    /**
     * Loads the configuration from the file named by getConfigurationFileName(). It will first check for
     * an asset of that name, and if that isn't found, will try the config resource.
     *
     * @param context Android context
     * @return the configuration, or null if it couldn't be loaded
     */
    public T loadFromConfigFile(Context context) {
        // Failures are logged and turned into a null return; callers must treat null as "the SDK
        // will not start".
        try {
            return loadFromConfigFile(context, getConfigurationFileName());
        } catch (IOException e) {
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "Error loading ForeSee configuration; ForeSee SDK will not start");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "-------------------------------------------------------");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "There was an error accessing the default ForeSee");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, String.format("configuration file (%s.json)", getConfigurationFileName()));
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "Please make sure you have included this file in your app.");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "For detailed instructions on how to do this, please refer ");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "to the Quick Start section of the documentation");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "-------------------------------------------------------");
        } catch (JsonSyntaxException e) {
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "ForeSee configuration is formatted incorrectly; ForeSee SDK will not start");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "-------------------------------------------------------");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "Caused by: " + e.getCause().getLocalizedMessage());
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "-------------------------------------------------------");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "Please make sure you run your configuration through a");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "JSON syntax analysis tool before adding to your app");
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "-------------------------------------------------------");
        }

        return null;
    }

    /**
     * Loads the configuration from a named file. It will first check for
     * an asset of that name, and if that isn't found, will try the config resource.
     *
     * @param context          Android context
     * @param configurationFileName a String identifying the filename of the configuration asset
     * @return the configuration
     * @throws IOException if the config file isn't found or wasn't readable
     */
    public T loadFromConfigFile(Context context, String configurationFileName) throws IOException {
        T myConfiguration;

        try {
            // Assets are looked up with a ".json" suffix and raw resources by the bare name, since
            // resource identifiers carry no extension.
            myConfiguration = loadFromConfigAsset(context, configurationFileName + ".json");
            return myConfiguration;
        } catch (IOException assetException) {
            try {
                myConfiguration = loadFromConfigResource(context, configurationFileName);
                return myConfiguration;
            } catch (IOException resourceException) {
                throw new IOException(String.format("Configuration file, %s, not found", configurationFileName));
            } catch (JsonSyntaxException resourceException) {
                throw new JsonSyntaxException(String.format("Configuration file, %s, was malformed", configurationFileName), resourceException);
            }
        } catch (JsonSyntaxException assetException) {
            throw new JsonSyntaxException(String.format("Configuration file, %s, was malformed", configurationFileName), assetException);
        }
    }

    /**
     * Loads the configuration from a JSON asset file.
     *
     * @param context               A context
     * @param assetConfigurationFileName A String representing the config file to load
     * @return the configuration
     * @throws IOException if the config file isn't found or wasn't readable
     */
    public T loadFromConfigAsset(Context context, String assetConfigurationFileName) throws IOException {
        StringBuilder data = new StringBuilder();
        AssetManager assets = context.getAssets();

        try {
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(assets.open(assetConfigurationFileName)));

            String tempString;
            // Lines are rejoined with "\r\n", so the parsed text, and the hash over it, uses those
            // line endings whatever the file held.
            try {
                while ((tempString = inputReader.readLine()) != null) {
                    data.append(tempString).append("\r\n");
                }
            } catch (IOException e) {
                log(LogLevel.ERROR, LogTags.CONFIG, "Error reading configuration file", e);
                throw new IOException("Error reading configuration file");
            } finally {
                try {
                    inputReader.close();
                } catch (Exception e) {
                    log(LogLevel.ERROR, LogTags.CONFIG, e.getMessage(), e);
                }
            }
        } catch (IOException e) {
            log(LogLevel.WARN, LogTags.CONFIG, String.format("Configuration file, %s, not found in assets", assetConfigurationFileName));
            throw new IOException(String.format("Configuration file, %s, not found", assetConfigurationFileName));
        }

        return loadFromJSON(data.toString());
    }

    /**
     * Loads the configuration from a JSON raw resource file.
     *
     * @param context                   A context
     * @param resourceConfigurationFileName A String representing the config file to load
     * @return the configuration
     * @throws IOException if the config file isn't found or wasn't readable
     */
    public T loadFromConfigResource(Context context, String resourceConfigurationFileName) throws IOException {
        String notFoundMessage = String.format("Configuration file, %s, not found in resources", resourceConfigurationFileName);
        StringBuilder data = new StringBuilder();
        Resources resources = context.getResources();

        try {
            // getIdentifier returns 0 for an unknown name; opening id 0 throws
            // Resources.NotFoundException, which the broad catch below turns into an IOException.
            int resourceId = context.getResources().getIdentifier(resourceConfigurationFileName, "raw", context.getPackageName());
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(resources.openRawResource(resourceId)));

            String tempString;
            try {
                while ((tempString = inputReader.readLine()) != null) {
                    data.append(tempString).append("\r\n");
                }
            } catch (IOException e) {
                log(LogLevel.ERROR, LogTags.CONFIG, "Error reading configuration file", e);
                throw new IOException("Error reading configuration file");
            } finally {
                try {
                    inputReader.close();
                } catch (Exception e) {
                    log(LogLevel.ERROR, LogTags.CONFIG, e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            log(LogLevel.WARN, LogTags.CONFIG, notFoundMessage);
            throw new IOException(notFoundMessage);
        }

        return loadFromJSON(data.toString());
    }

    /**
     * Returns the configuration parsed from a JSON String
     *
     * @param configJSON A config String
     * @return the configuration
     */
    public T loadFromJSON(String configJSON) {
        // Blank input is reported as a JsonSyntaxException, the same as malformed JSON, so callers
        // handle one exception type.
        if (Util.isBlank(configJSON)) {
            throw new JsonSyntaxException("Empty JSON string cannot be parsed.");
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Without a deserializer, Gson maps fields onto the configuration type by reflection.
        if (getDeserializer() != null) {
            gsonBuilder.registerTypeAdapter(getConfigurationType(), getDeserializer());
        }

        Gson gson = gsonBuilder.create();
        T configuration;
        try {
            configuration = gson.fromJson(configJSON, getConfigurationType());
        } catch (Exception e) {
            alwaysLog(LogLevel.ERROR, LogTags.CONFIG, "Error processing config JSON:", e);
            throw new JsonSyntaxException("Something went wrong while parsing config JSON. (JSON string malformed?)");
        }

        // The hash covers the JSON text plus the source name, so identical JSON from two different
        // sources yields different hashes. Other result types get neither the hash nor the raw
        // JSON.
        if (configuration instanceof Configuration) {
            ((Configuration) configuration).setSha256Hash(Util.sha256(new StringBuilder(configJSON)
                    .append(this.configSource.getName())
                    .toString()));
            ((Configuration) configuration).setRawJSON(configJSON);
        }

        return configuration;
    }
}
