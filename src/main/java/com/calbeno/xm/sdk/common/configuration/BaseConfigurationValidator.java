package com.calbeno.xm.sdk.common.configuration;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Checks a configuration JSON before it is applied. Every problem found is logged; validate
 * answers false when a required field is missing or a value is inappropriate.
 */
public abstract class BaseConfigurationValidator {
    protected static final String missingValueMessage = "It looks like the configuration is missing a field [%s]. Please provide a valid value for that field.";
    protected static final String inappropriateValueMessage = "It looks like you are using a placeholder value for this configuration field [%s] (probably from our documentation). Please provide a valid value.";

    public abstract boolean requiredFieldsMissing(JsonObject object);

    public abstract boolean containsInappropriateValues(JsonObject object);

    public abstract void warnOnDeprecatedFields(JsonObject object);

    /**
     * Blank or unparsable JSON is not valid.
     */
    public boolean validate(String json) {
        JsonObject object;
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            if (!element.isJsonObject()) {
                return false;
            }
            object = element.getAsJsonObject();
        } catch (Exception e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Configuration is not valid JSON: " + e.getMessage());
            return false;
        }
        warnOnDeprecatedFields(object);
        boolean missing = requiredFieldsMissing(object);
        boolean inappropriate = containsInappropriateValues(object);
        return !missing && !inappropriate;
    }

    /**
     * True, with the message logged, when the object holds the key.
     */
    protected boolean rejectIfKeyPresents(JsonObject object, String key, String message) {
        if (object != null && object.has(key)) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, String.format(message, key));
            return true;
        }
        return false;
    }

    /**
     * True, with the message logged, when the key holds exactly the given string.
     */
    protected boolean rejectValueIfEquals(JsonObject object, String key, String value, String message) {
        if (object == null) {
            return false;
        }
        JsonElement element = object.get(key);
        if (element != null && element.isJsonPrimitive() && value.equals(element.getAsString())) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, String.format(message, key));
            return true;
        }
        return false;
    }

    /**
     * True, with the message logged, when the key is absent or null.
     */
    protected boolean rejectValueIfNull(JsonObject object, String key, String message) {
        if (object == null || object.get(key) == null || object.get(key).isJsonNull()) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, String.format(message, key));
            return true;
        }
        return false;
    }
}
