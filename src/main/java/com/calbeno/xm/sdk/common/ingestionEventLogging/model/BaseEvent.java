package com.calbeno.xm.sdk.common.ingestionEventLogging.model;

import com.google.gson.JsonObject;

/**
 * An event for the analytics ingest: a name, a time and named properties.
 */
public abstract class BaseEvent {
    private final String name;
    private final long time = System.currentTimeMillis();
    private final JsonObject properties = new JsonObject();

    protected BaseEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public BaseEvent addProperty(String key, String value) {
        properties.addProperty(key, value);
        return this;
    }

    public BaseEvent addProperty(String key, Boolean value) {
        properties.addProperty(key, value);
        return this;
    }

    public BaseEvent addProperty(String key, Number value) {
        properties.addProperty(key, value);
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("time", time);
        json.add("properties", properties);
        return json;
    }
}
