package com.calbeno.xm.sdk.predictive.tracker;

import com.google.gson.Gson;

/**
 * The persisted state as JSON.
 */
public class PersistedStateSerializer {
    private static final Gson gson = new Gson();

    public static String serialize(PersistedState state) {
        return gson.toJson(state);
    }

    public static PersistedState deserialize(String json) {
        PersistedState state = gson.fromJson(json, PersistedState.class);
        if (state == null) {
            throw new IllegalArgumentException("Empty persisted state");
        }
        return state;
    }
}
