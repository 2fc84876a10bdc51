/*
 * Holds SDK-wide state in two layers: static settings that work without an instance, and a lazily
 * created singleton holding the Application, current Activity, configuration and broadcast
 * dispatcher. The static settings are log switches, datacenter, app id, configuration container
 * and event-ingestion session id. getInstance(Context) must run first; until then getInstance()
 * throws. The SdkEventHandler calls are forwarded to a WebSdkInterface built from the application,
 * or to a no-op handler when no application is set. setConfiguration notifies the single static
 * listener so dependents can react.
 */
package com.calbeno.xm.sdk.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.storyEngine.enums.Datacenters;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.NoOpSdkEventHandler;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.WebSdkInterface;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.SdkEvent;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.SdkEventHandler;
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.WebSdkInterfaceListener;
import com.calbeno.xm.sdk.common.utils.BroadcastIntentDispatcher;
import com.calbeno.xm.sdk.common.utils.DefaultBroadcastIntentDispatcher;
import com.calbeno.xm.sdk.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class CoreContext implements SdkEventHandler {
    /**
     * volatile so the double-checked locking in getInstance(Context) sees a fully constructed
     * instance published by another thread.
     */
    private static volatile CoreContext sharedInstance;
    private static boolean sQaLogEnabled;
    private static boolean sEventLogEnabled = true;
    private static boolean sDebugLogEnabled;
    /**
     * Null until first read; getEventIngestionSessionId fills it lazily and
     * clearEventIngestionSessionId forces a fresh value on the next read.
     */
    private static String eventIngestionSessionId;
    private static Datacenters datacenter = Datacenters.US;
    private static String appId;
    private final static Object sLockToken = new Object();
    /**
     * One override shared by both container getters; while null each falls back to its own default
     * below.
     */
    private static String configurtaionContainer;

    private static String defaultUcmConfigurationContainer = "live";
    private static String defaultFcpConfigurationContainer = "production";

    private Activity currentActivity;
    private Application application;
    private IConfiguration configuration;
    private SdkEventHandler sdkEventHandler;
    private BroadcastIntentDispatcher broadcastIntentDispatcher;

    static ConfigUpdateListener configUpdateListener;

    private void initBroadcastIntentDispatcher() {
        if (broadcastIntentDispatcher == null) {
            broadcastIntentDispatcher = new DefaultBroadcastIntentDispatcher(application);
        }
    }

    /**
     * Never creates the instance; it throws IllegalArgumentException if getInstance(Context) has
     * not run or cleanUp cleared it.
     */
    public static CoreContext getInstance() throws IllegalArgumentException {
        if (sharedInstance == null) {
            throw new IllegalArgumentException(
                    "The CoreContext class must be initialized using CoreContext::init before using this convenience method");
        }
        return sharedInstance;
    }

    /**
     * Exact, case-sensitive match against enum constant names, so callers must upper-case first;
     * an empty string never matches.
     */
    private static boolean isValidDatacenter(String datacenter) {
        for (Datacenters dataCenterValue : Datacenters.values()) {
            if (dataCenterValue.name().equals(datacenter)) {
                return true;
            }
        }
        return false;
    }

    //region Debug Settings
    public static boolean getIsDebugLogEnabled() {
        return sDebugLogEnabled;
    }

    public static void setIsDebugLogEnabled(boolean b) {
        sDebugLogEnabled = b;
    }

    public static void setIsQALogEnabled(boolean b) {
        sQaLogEnabled = b;
    }

    public static boolean getIsQaLogEnabled() {
        return sQaLogEnabled;
    }

    public static void setIsEventLogEnabled(boolean b) {
        sEventLogEnabled = b;
    }

    public static boolean getIsEventLogEnabled() {
        return sEventLogEnabled;
    }
    //endregion

    //region Singleton Pattern
    public static CoreContext getInstance(Context context) {
        // Reading the field once into a local lets the initialized path skip the lock; the second
        // check inside the lock stops two threads from both constructing.
        CoreContext result = sharedInstance;
        if (result == null) {
            synchronized (sLockToken) {
                result = sharedInstance;
                if (result == null) {
                    sharedInstance = result = new CoreContext(context);
                }
            }
        }
        return result;
    }

    private CoreContext(Context context) {
        // Keeps the application context rather than the passed context, so an Activity passed in
        // is not retained; the cast throws ClassCastException if that context is not an
        // Application.
        application = (Application) context.getApplicationContext();
    }

    public Application getApplication() {
        initBroadcastIntentDispatcher();
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public IConfiguration getConfiguration() {
        return this.configuration;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
    public BroadcastIntentDispatcher getBroadcastIntentDispatcher() {
        initBroadcastIntentDispatcher();
        return this.broadcastIntentDispatcher;
    }

    public void setBroadcastIntentDispatcher(BroadcastIntentDispatcher broadcastIntentDispatcher) {
        this.broadcastIntentDispatcher = broadcastIntentDispatcher;
    }

    /**
     * The WebSdkInterface is created once and cached, but while no application is set each call
     * gets a fresh NoOpSdkEventHandler, so nothing done through it persists.
     */
    private SdkEventHandler resolveEventHandler() {
        // if we cannot resolve an instance of SdkEventHandler, fall back to NoOpEventHandler
        if (sdkEventHandler == null && application != null) {
            sdkEventHandler = new WebSdkInterface(application);
        }
        if (sdkEventHandler != null) {
            return sdkEventHandler;
        } else {
            return new NoOpSdkEventHandler();
        }
    }

    /**
     * Only drops the static reference; the next getInstance(Context) builds an instance with no
     * configuration or activity, while static settings keep their values.
     */
    public static void cleanUp() {
        sharedInstance = null;
    }
    //endregion

    //region Static Setters and Getters
    public static synchronized void clearEventIngestionSessionId() {
        eventIngestionSessionId = null;
    }

    public static String getAppId() {
        return appId;
    }

    public static Datacenters getDatacenter() {
        return datacenter;
    }

    public static void setAppId(String appId) {
        CoreContext.appId = appId;
    }

    public static void setConfigListener(ConfigUpdateListener listener) {
        configUpdateListener = listener;
    }

    public static void setConfigurationContainer(String configurationContainer) {
        CoreContext.configurtaionContainer = configurationContainer;
    }

    /**
     * Upper-cases with the default locale, so "us" becomes "US" and matches Datacenters.US; null
     * becomes an empty string, fails the check and only logs a warning, leaving the current
     * datacenter (US at start) unchanged.
     */
    public static void setDatacenter(String datacenterChoice) {
        String formattedChoice = datacenterChoice != null ? datacenterChoice.toUpperCase() : "";
        // Attemp to set Assign user selected Enum value but fallback on default Enum if not found
        if (isValidDatacenter(formattedChoice)) {
            datacenter = Datacenters.valueOf(formattedChoice);
        } else {
            Logging.alwaysLog(
                    Logging.LogLevel.WARN,
                    LogTags.CONFIG,
                    String.format(Locale.CANADA, "%s is not a valid datacenter name. SDK will fall back to default.",
                            formattedChoice));
        }
    }

    /**
     * Every caller gets the same lowercase random UUID until clearEventIngestionSessionId runs.
     */
    public static String getEventIngestionSessionId() {
        if (eventIngestionSessionId == null) {
            eventIngestionSessionId = UUID.randomUUID().toString().toLowerCase(Locale.CANADA);
        }
        return eventIngestionSessionId;
    }

    /**
     * With nothing set this gives "production" while the UCM getter gives "live"; once set, both
     * return the same value.
     */
    public static String getFCPConfigurationContainer() {
        return configurtaionContainer != null ? configurtaionContainer : defaultFcpConfigurationContainer;
    }

    public static String getUCMConfigurationContainer() {
        return configurtaionContainer != null ? configurtaionContainer : defaultUcmConfigurationContainer;
    }

    /**
     * Unlike the two getters above, this returns null when nothing was set.
     */
    public static String getConfigurationContainer() {
        return configurtaionContainer;
    }
    //endregion

    public HashMap<String, String> getAdditionalParams() {
        return null;
    }

    // Intentionally does nothing.
    public void refresh() {}

    //region Device Characteristics
    public boolean getIsTablet() {
        initBroadcastIntentDispatcher();
        try {
            // Any exception while reading the resource, such as a NullPointerException when no
            // application is set, yields false.
            return application.getResources().getBoolean(R.bool.isTablet);
        } catch (Exception e) {
            return false;
        }
    }
    //endregion

    public interface ConfigUpdateListener {
        void onUpdated();
    }

    @Override
    public void reset() {
        resolveEventHandler().reset();
    }

    @Override
    public void logEvent(@Nullable BaseEvent event) {
        resolveEventHandler().logEvent(event);
    }

    @Override
    public ArrayList<SdkEvent> getEvents() {
        return resolveEventHandler().getEvents();
    }

    @Override
    public void attachWebView(WebView currentWebView) {
        resolveEventHandler().attachWebView(currentWebView);
    }

    @Override
    public void registerSdkEventListener(@NonNull WebSdkInterfaceListener listener) {
        resolveEventHandler().registerSdkEventListener(listener);
    }

    @Override
    public void unregisterSdkEventListener(@NonNull WebSdkInterfaceListener listener) {
        resolveEventHandler().unregisterSdkEventListener(listener);
    }

    public void setConfiguration(IConfiguration configuration){
        // Stored before the listener runs, so getConfiguration inside onUpdated already sees the
        // new value; the listener fires even for null or an unchanged configuration.
        this.configuration = configuration;
        if (configUpdateListener != null){
            configUpdateListener.onUpdated();
        }
    }
}
