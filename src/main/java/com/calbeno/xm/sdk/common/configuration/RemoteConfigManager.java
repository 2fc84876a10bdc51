/*
 * Downloads the remote configuration from the URL supplied by a ConfigurationManager and keeps a
 * copy as a string in SharedPreferences. fetchConfiguration runs a FetchTask whose results are
 * logged and passed to the caller's callback. The caller decides whether to call cacheConfig, and
 * getCachedConfig or hasCachedConfig read the stored copy back.
 */
package com.calbeno.xm.sdk.common.configuration;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.network.FetchCallback;
import com.calbeno.xm.sdk.common.network.FetchError;
import com.calbeno.xm.sdk.common.network.FetchTask;

public class RemoteConfigManager {
    final private static String prefsName = "com.calbeno.xm.sdk.common.configuration.RemoteConfiguration";

    private SharedPreferences prefs;
    private static final String cachedConfigKey = "cachedRemoteConfig";

    private ConfigurationManager urlProvider;

    /**
     * Returns the preferences file that holds the cached remote configuration.
     */
    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences(prefsName, 0);
    }

    @NonNull
    private FetchTask createFetchTask(Application application, final FetchCallback callback) {
        // Each outcome is logged and then forwarded unchanged to the caller's callback, so callers
        // see the same cached, failure and success results that FetchTask reports.
        return new FetchTask(application, new FetchCallback() {
            @Override
            public void onCachedResult(String s) {
                Logging.log(Logging.LogLevel.INFO, LogTags.CONFIG, "fetchConfiguration.onCachedResult()");
                callback.onCachedResult(s);
            }

            @Override
            public void onFailure(int statusCode, FetchError enhancedStatusCode) {
                Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG,"fetchConfiguration.onFailure(). errorCode: " + statusCode);
                callback.onFailure(statusCode, enhancedStatusCode);
            }

            @Override
            public void onSuccess(String s) {
                Logging.log(Logging.LogLevel.INFO, LogTags.CONFIG, "fetchConfiguration.onSuccess()");
                callback.onSuccess(s);
            }
        });
    }

    public String getCachedConfig() {
        return prefs.getString(cachedConfigKey, "");
    }
    public boolean hasCachedConfig() {
        // An empty stored string counts as no cache, the same as a missing key.
        return !prefs.getString(cachedConfigKey, "").equals("");
    }

    public void fetchConfiguration(Application application, FetchCallback callback) {
        // In this case the method returns without calling the callback, so a caller waiting on it
        // gets no result.
        if (urlProvider == null || urlProvider.getUrl() == null) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG, "Missing URL for configuration manager. Aborting config download.");
            return;
        }

        final FetchTask fetchTask = createFetchTask(application, callback);

        try {
            final String url = urlProvider.getUrl();
            Logging.log(Logging.LogLevel.INFO, LogTags.CONFIG, "Fetching configuration at " + url);
            fetchTask.execute(url);
        } catch (final Exception ercc) {
            Logging.log(Logging.LogLevel.ERROR, LogTags.CONFIG, ercc.getMessage(), ercc);
            // Any exception while starting the task becomes a failure with status -1 and
            // CLIENT_ERROR.
            callback.onFailure(-1, FetchError.CLIENT_ERROR);
        }
    }

    public void cacheConfig(String config) {
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.CONFIG, "Persisting valid Remote configuration :" +config);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(cachedConfigKey, config);
        // commit writes synchronously, so the value is on disk when this method returns. The full
        // configuration is logged above on every call.
        editor.commit();
    }

    public RemoteConfigManager(SharedPreferences prefs, ConfigurationManager configManager) {
        this.prefs = prefs;
        this.urlProvider = configManager;
    }
}
