package com.mitetia.sdk.common.configuration;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * The ForeSee configuration read from JSON: the customer id and the survey colours.
 */
public class Configuration implements IConfiguration {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("survey")
    private Survey survey;

    private transient String sha256Hash;
    private transient String rawJSON;

    public void setSha256Hash(String sha256Hash) {
        this.sha256Hash = sha256Hash;
    }

    public void setRawJSON(String rawJSON) {
        this.rawJSON = rawJSON;
    }

    @Override
    public String toString() {
        return "Configuration{customerId=" + customerId + ", survey=" + survey + "}";
    }

    /**
     * Maps the JSON fields onto the class by their serialized names.
     */
    public static class ConfigurationDeserializer implements JsonDeserializer<Configuration> {
        @Override
        public Configuration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject()) {
                throw new JsonParseException("Configuration must be a JSON object");
            }
            return new Gson().fromJson(json, Configuration.class);
        }
    }

    public static class ConfigurationSerializer implements JsonSerializer<Configuration> {
        @Override
        public JsonElement serialize(Configuration src, Type typeOfSrc, JsonSerializationContext context) {
            return new Gson().toJsonTree(src);
        }
    }
}
