/*
 * Keeps a map of persisted custom parameters as JSON in SharedPreferences. load reads the
 * "configuration_prefs" file first and, when that holds nothing, reads the JSON stored under the
 * tracker state key instead. save writes back only to "configuration_prefs". Every load path
 * yields an instance rather than null, so callers can use the map directly.
 */
package com.calbeno.xm.sdk.common.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.utils.Util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PersistedCpps implements Serializable {
    private static final String prefsFileName = "configuration_prefs";
    private static final String trackerPrefsName = "TrackingState";
    private static final String trackerStateKey = "com.calbeno.xm.sdk.tracker.TRACKER_STATE_KEY";
    private static final String persistedCppsKey = "persisted_cpps";

    /**
     * The JSON key differs in case from the field name, so stored data must use "persistedCPPs".
     */
    @SerializedName("persistedCPPs")
    private Map<String, String> persistedCpps;

    public static PersistedCpps load(Context context) {
        PersistedCpps instance = new PersistedCpps();

        SharedPreferences prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (prefs != null) {
            // A missing key returns "", which counts as blank and triggers the fallback below.
            String jsonPersisted = prefs.getString(persistedCppsKey, "");
            if (!Util.isBlank(jsonPersisted)) {
                return fromJson(jsonPersisted);
            } else {
                // fall back to the tracker store.
                prefs = context.getSharedPreferences(trackerPrefsName, Context.MODE_PRIVATE);
                if (prefs != null) {
                    jsonPersisted = prefs.getString(trackerStateKey, "");
                    if (!Util.isBlank(jsonPersisted)) {
                        // Gson ignores JSON keys it has no field for, so only the "persistedCPPs"
                        // entry is taken from the tracker state.
                        return fromJson(jsonPersisted);
                    }
                }
            }
        }

        // Reached when both stores are empty, giving an instance whose map is empty.
        return instance;
    }

    public String toJson() {
        Gson gson = new Gson();
        try {
            return gson.toJson(this);
        } catch (Exception e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Caught an exception while saving persisted CPPS. ex: " + e.getMessage());
        }

        return "";
    }

    /**
     * Malformed JSON is logged and replaced by an empty instance. So is a null result, which Gson
     * returns for empty input.
     */
    public static PersistedCpps fromJson(String jsonString) {
        Gson gson = new Gson();
        PersistedCpps persistedCpps = null;
        try {
            persistedCpps = gson.fromJson(jsonString, PersistedCpps.class);
        } catch (JsonSyntaxException e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Caught a JsonSyntaxException while loading persisted CPPS. ex: " + e.getMessage());
        } catch (Exception e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Caught an exception while loading persisted CPPS. ex: " + e.getMessage());
        }

        if (persistedCpps == null) {
            persistedCpps = new PersistedCpps();
        }

        return persistedCpps;
    }

    public void save(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // toJson returns "" on failure, and load treats that as empty.
        editor.putString(persistedCppsKey, toJson());
        editor.apply();
    }

    public PersistedCpps() {
        persistedCpps = new HashMap<>();
    }

    public Map<String, String> getPersistedCpps() {
        return persistedCpps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersistedCpps that = (PersistedCpps) o;

        // A null map equals only another null map, which matches hashCode returning 0 for that
        // case.
        if (persistedCpps != null) {
            return persistedCpps.equals(that.persistedCpps);
        } else {
            return that.persistedCpps == null;
        }
    }

    @Override
    public int hashCode() {
        return persistedCpps != null ? persistedCpps.hashCode() : 0;
    }
}
