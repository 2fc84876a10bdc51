package com.mitetia.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.JsonSyntaxException;
import com.mitetia.sdk.common.CoreContext;
import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.configuration.Configuration;
import com.mitetia.sdk.common.configuration.ConfigurationLoader;
import com.mitetia.sdk.common.configuration.IConfiguration;
import com.mitetia.sdk.common.constants.LogTags;
import com.mitetia.sdk.common.stateTracking.StateManager;

/**
 * Public entry point: starts the common core with a configuration given as a JSON string.
 */
public class ForeSee {

    private static boolean lifecycleRegistered;

    public static void setDebugLogEnabled(boolean enabled) {
        CoreContext.setIsDebugLogEnabled(enabled);
    }

    /**
     * Parses the JSON, hands the configuration to the core context and starts session tracking
     * through the activity lifecycle. Malformed JSON leaves the SDK not started.
     */
    public static void startWithConfigurationJSON(Application application, String configJSON) {
        CoreContext context = CoreContext.init(application);
        Configuration configuration;
        try {
            configuration = ConfigurationLoader.getInstance()
                    .setConfigSource(IConfiguration.ConfigSource.JsonString)
                    .loadFromJSON(configJSON);
        } catch (JsonSyntaxException e) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "ForeSee configuration is formatted incorrectly; ForeSee SDK will not start");
            return;
        }
        context.setConfiguration(configuration);

        if (!lifecycleRegistered) {
            lifecycleRegistered = true;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    CoreContext.getInstance().setCurrentActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    StateManager.getInstance().onActivityStarted(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    CoreContext.getInstance().setCurrentActivity(activity);
                    StateManager.getInstance().onActivityResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    StateManager.getInstance().onActivityPaused(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    StateManager.getInstance().onActivityStopped(activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (CoreContext.getInstance().getCurrentActivity() == activity) {
                        CoreContext.getInstance().setCurrentActivity(null);
                    }
                }
            });
        }
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "ForeSee SDK started");
    }
}
