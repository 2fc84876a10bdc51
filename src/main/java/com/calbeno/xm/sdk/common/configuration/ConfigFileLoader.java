package com.calbeno.xm.sdk.common.configuration;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSyntaxException;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.utils.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * An abstract class for loading a particular configuration file type.
 *
 * @param <T> The type of the concrete class that should be deserialized from the loaded JSON file.
 *
 */
public abstract class ConfigFileLoader<T> {
    public static final String SEPARATOR = "-------------------------------------------------------";
    public static final String ASSET_LOOKUP_MESSAGE = "Attempting to find configuration file, %s, in assets";
    public static final String RESOURCE_LOOKUP_MESSAGE = "Attempting to find configuration file, %s, in resources";
    public static final String MALFORMED_MESSAGE = "Configuration file, %s, was malformed";
    public static final String READ_ERROR_MESSAGE = "Error reading configuration file";
    public static final String NOT_FOUND_MESSAGE = "Configuration file, %s, not found in either assets or resources (res/raw)";

    /**
     * Set at most once (see setConfigSource). Its name is mixed into the configuration hash.
     */
    private IConfiguration.ConfigSource configSource = IConfiguration.ConfigSource.NotSet;

    /**
     * Gets the name of the configuration file to load.
     * @return The file name.
     */
    public abstract String getConfigurationFileName();

    /**
     * Gets the deserializer to use for loading the configuration.
     * @return The JSON deserializer.
     */
    public abstract JsonDeserializer<T> getDeserializer();

    /**
     * Gets the type of the specific configuration object. This is needed for JSON deserialization.
     * @return The Type that represents the configuration class.<T>
     */
    public abstract Type getConfigurationType();

    /**
     * Attempts to load the configuration file from either assets or in the resources directory.
     * Problems reading or parsing the configuration are logged.
     * @param context The context for accessing assets and resources.
     * @return The configuration object, or null if it could not be loaded.
     */
    @Nullable
    public T loadFromConfigFile(Context context) {
        // Both failure kinds are logged and turned into a null return. Any other runtime exception
        // still propagates.
        try {
            return loadFromConfigFile(context, getConfigurationFileName());
        } catch (IOException e) {
            Logging.LogLevel level = Logging.LogLevel.ERROR;
            String tag = LogTags.CONFIG;
            Logging.alwaysLog(level, tag, "Error loading Exp configuration; Calbeno SDK will not start");
            Logging.alwaysLog(level, tag, SEPARATOR);
            Logging.alwaysLog(level, tag, "There was an error accessing the default Core");
            Logging.alwaysLog(level, tag,
                    "configuration file (" + ConfigurationLoader.getInstance().getConfigurationFileName() + ".json)");
            Logging.alwaysLog(level, tag, "Please make sure you have included this file in your app.");
            Logging.alwaysLog(level, tag, "For detailed instructions on how to do this, please refer ");
            Logging.alwaysLog(level, tag, "to the Quick Start section of the documentation");
            Logging.alwaysLog(level, tag, SEPARATOR);
        } catch (JsonSyntaxException e) {
            Logging.LogLevel level = Logging.LogLevel.ERROR;
            String tag = LogTags.CONFIG;
            Logging.alwaysLog(level, tag, "Calbeno configuration is formatted incorrectly; Calbeno SDK will not start");
            Logging.alwaysLog(level, tag, SEPARATOR);
            Throwable cause = e.getCause();
            // The two-argument overload always wraps parse errors with a cause, so the cause is
            // present here. The logged text is the inner exception's message.
            Objects.requireNonNull(cause);
            Logging.alwaysLog(level, tag, "Caused by: " + cause.getLocalizedMessage());
            Logging.alwaysLog(level, tag, SEPARATOR);
            Logging.alwaysLog(level, tag, "Please make sure you run your configuration through a");
            Logging.alwaysLog(level, tag, "JSON syntax analysis tool before adding to your app");
            Logging.alwaysLog(level, tag, SEPARATOR);
        }
        return null;
    }

    /**
     * Attempts to load the configuration file from either assets or in the resources directory
     * @param context The context for assets and resources
     * @param fileName the name of the file to load from
     * @return The configuration object.
     * @throws IOException Thrown if there's a problem reading the configuration.
     * @throws JsonSyntaxException thrown if there's an error deserializing the JSON file.
     */
    public T loadFromConfigFile(Context context, String fileName) throws IOException, JsonSyntaxException {

        try {
            try {
                // Assets are looked up by full file name. Raw resources are looked up by name
                // without the ".json" extension.
                return loadFromConfigAsset(context, fileName + ".json");
            } catch (IOException noAsset) {
                // Any IOException from the asset path falls back to resources, including a read
                // error on an asset that exists.
                return loadFromConfigResource(context, fileName);
            }
        } catch (IOException e) {
            // Once both sources have failed, a single not-found message replaces the underlying
            // exception.
            String errorMessage = String.format(NOT_FOUND_MESSAGE, (fileName + ".json"));

            Logging.log(Logging.LogLevel.WARN, LogTags.CONFIG, errorMessage);
            throw new IOException(errorMessage);
        } catch (JsonSyntaxException jse) {
            String errorMessage = String.format(MALFORMED_MESSAGE, fileName);
            // A parse error from either source is not retried on the other. It is rethrown with
            // the file name and the original as cause.
            throw new JsonSyntaxException(errorMessage, jse);
        }
    }

    public ConfigFileLoader<T> setConfigSource(IConfiguration.ConfigSource configSource) {
        // The first source set wins and later calls are ignored. Returns this for chaining.
        if(this.configSource.equals(IConfiguration.ConfigSource.NotSet)) {
            this.configSource = configSource;
        }
        return this;
    }

    /**
     * Loads a configuration object from an asset JSON file.
     * @param context The context for accessing assets.
     * @param fileName The name of the file to load.
     * @return The configuration object.
     * @throws IOException Thrown when there's an IO error.
     * @throws JsonSyntaxException Thrown when there's a deserialization issue.
     */
    public T loadFromConfigAsset(Context context, String fileName) throws IOException, JsonSyntaxException {
        BufferedReader reader = null;
        StringBuilder buffer = new StringBuilder();
        AssetManager assetManager = context.getAssets();

        Logging.log(Logging.LogLevel.INFO, LogTags.CONFIG, String.format(ASSET_LOOKUP_MESSAGE, fileName));
        // If open fails, the IOException leaves before the try, so the read-error log is skipped
        // and there is no reader to close.
        reader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName)));

        String line = null;

        try {
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
                // Lines are rejoined with "\r\n", so the hash set in loadFromJSON covers this
                // rebuilt text, not the raw file bytes.
                buffer.append("\r\n");
            }

        } catch (IOException e) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG, READ_ERROR_MESSAGE, e);
            throw new IOException(READ_ERROR_MESSAGE);
        } finally {
            try {
                reader.close();
            } catch (Exception i) {
                Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG, i.getMessage(), i);
            }
        }

        return loadFromJSON(buffer.toString());
    }

    /**
     * Loads a configuration object from a JSON file in resources raw folder.
     * @param context The context.
     * @param fileName The name of the file to load.
     * @return The loaded configuration object.
     * @throws IOException Thrown when there's an IO error.
     * @throws JsonSyntaxException Thrown when there's a deserialization issue.
     */
    public T loadFromConfigResource(Context context, String fileName) throws IOException, JsonSyntaxException {
        BufferedReader reader = null;
        StringBuilder buffer = new StringBuilder();
        Resources resources = context.getResources();

        Logging.log(Logging.LogLevel.INFO, LogTags.CONFIG, String.format(RESOURCE_LOOKUP_MESSAGE, fileName));

        int resourceId = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());

        // getIdentifier returns 0 when no raw resource has this name. That is reported as an
        // IOException so the caller treats it as not found.
        if (resourceId == 0) {
            throw new IOException(); // the resource is not present
        }

        reader = new BufferedReader(new InputStreamReader(
                resources.openRawResource(resourceId)
        ));

        String line = null;

        try {
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
                buffer.append("\r\n");
            }
        } catch (IOException e) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG, READ_ERROR_MESSAGE, e);
            throw new IOException(READ_ERROR_MESSAGE);
        } finally {
            try {
                reader.close();
            } catch (Exception i) {
                Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG, i.getMessage(), i);
            }
        }

        return loadFromJSON(buffer.toString());
    }

    /**
     * Attempts to deserialize a JSON string into the configuration class using GSON.
     * Registers the deserializer provided by getDeserializer(), if any.
     * @param jsonString A String representing the JSON configuration.
     * @return The loaded configuration object.
     * @throws JsonSyntaxException Thrown when there's a issue deserializing the JSON.
     */
    public T loadFromJSON(String jsonString) throws JsonSyntaxException {
        // Blank input, such as an empty file, is reported as malformed before Gson sees it.
        if (Util.isBlank(jsonString)) {
            throw new JsonSyntaxException("Empty JSON string cannot be parsed.");
        }

        T t = null;
        GsonBuilder gsonBuilder = new GsonBuilder();

        // With no custom deserializer, Gson maps fields reflectively through @SerializedName.
        if (getDeserializer() != null) {
            gsonBuilder.registerTypeAdapter(getConfigurationType(), getDeserializer());
        }

        Gson gson = gsonBuilder.create();

        try {
            t = gson.fromJson(jsonString, getConfigurationType());
        } catch (Exception e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Error processing config JSON:", e);
            throw new JsonSyntaxException(
                    "Something went wrong while parsing config JSON. (JSON string malformed?)");
        }

        // Only core Configuration objects get a hash. The hash covers the JSON text plus the
        // source name, so identical JSON from a different source hashes differently.
        if (t instanceof Configuration) {
            Configuration coreConfig = (Configuration) t;
            String hash = new StringBuilder(jsonString).append(configSource.getName()).toString();
            String sha256Hash = Util.sha256(hash);
            coreConfig.setSha256Hash(sha256Hash); //set SHA256 hash value for detecting further differences in config
            coreConfig.setRawJSON(jsonString);
        }

        return t;
    }
}
