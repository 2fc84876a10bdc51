package com.calbeno.xm.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.ABTestRegistry;
import com.calbeno.xm.sdk.common.configuration.Configuration;
import com.calbeno.xm.sdk.common.configuration.ConfigurationLoader;
import com.calbeno.xm.sdk.common.configuration.ConfigurationManager;
import com.calbeno.xm.sdk.common.configuration.ConfigurationStub;
import com.calbeno.xm.sdk.common.configuration.FcpConfigurationUrlProvider;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.LocalePreferences;
import com.calbeno.xm.sdk.common.configuration.PlaceholderCppValidator;
import com.calbeno.xm.sdk.common.configuration.RemoteConfigManager;
import com.calbeno.xm.sdk.common.configuration.RemoteUrlConfiguration;
import com.calbeno.xm.sdk.common.configuration.UcmConfigurationUrlProvider;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.environment.AbstractBaseEnvironment;
import com.calbeno.xm.sdk.common.environment.Environment;
import com.calbeno.xm.sdk.common.exception.UncaughtExceptionHandler;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.BaseEvent;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.common.network.FetchCallback;
import com.calbeno.xm.sdk.common.network.FetchError;
import com.calbeno.xm.sdk.common.product.Product;
import com.calbeno.xm.sdk.common.stateTracking.StateManager;
import com.calbeno.xm.sdk.common.threading.SequentialExecution;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.internal.BaseProduct;
import com.calbeno.xm.sdk.internal.CoreFacade;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Core extends BaseProduct {

    public interface CalbenoSDKListener {
        void onSDKStarted();

        void onSDKStarted(CalbenoError calbenoError, String msg);

        void onSDKFailedToStart(CalbenoError calbenoError, String msg);
    }

    public enum CalbenoError {
        NETWORK_ERROR,
        CLIENT_ERROR,
        SERVER_ERROR,
        CONFIGURATION_ERROR,
        UNKNOWN_ERROR;

        public static CalbenoError fromRequestCallbackError(FetchError error) {
            // Values are mapped by matching name. Any other FetchError yields UNKNOWN_ERROR, and a
            // null error throws NullPointerException from the switch.
            switch (error) {
                case NETWORK_ERROR:
                    return NETWORK_ERROR;
                case CLIENT_ERROR:
                    return CLIENT_ERROR;
                case SERVER_ERROR:
                    return SERVER_ERROR;
            }
            return UNKNOWN_ERROR;
        }
    }

    protected static CoreFacade instance;
    protected static boolean productsPrepared;
    static IConfiguration.ConfigSource configSource = IConfiguration.ConfigSource.NotSet;
    private static LocalePreferences localeManager;
    private static CalbenoSDKListener calbenoSDKListener;
    private static ABTestRegistry tests;
    private static boolean failedToLoadConfiguration = false;
    private static String DEFAULT_REMOTE_CONFIGURATION_VERSION = "1";
    private static boolean skipPoolingCheckFlag;

    /**
     * Add a CPP value (persistent across sessions)
     *
     * @param key   The name of the CPP
     * @param value The value of the CPP
     */
    public static void addCPPValue(final String key, final String value) {
        // Runs now if the SDK has started; otherwise it is queued until start. The true argument
        // persists the value across sessions.
        BaseProduct.submitRunnableOrAddToQueueIfSdkNotStarted(new Runnable() {
            @Override
            public void run() {
                config.addCpp(key, value, true);
            }
        });
    }

    /**
     * Append a CPP value (persistent across sessions)
     *
     * @param key   The name of the CPP
     * @param value The value of the CPP
     */
    public static void appendCPPValue(final String key, final String value) {
        BaseProduct.submitRunnableOrAddToQueueIfSdkNotStarted(new Runnable() {
            @Override
            public void run() {
                config.appendCPPValue(key, value, true);
                EventLogger.logEvent(new Event(Event.SurveyEventType.CUSTOM_CPP_APPENDED));
            }
        });
    }

    public static void addABTest(String id, int branch) {
        Core.getABTests().addTest(id, branch);
    }

    /**
     * Returns null, not an empty map, before the SDK has started.
     */
    public static Map<String, String> getAllCPPs() {
        if (!BaseProduct.isCoreStarted()) {
            return null;
        }
        return config.getCpps();
    }

    public static String getCPPValue(String key) {
        if (!BaseProduct.isCoreStarted()) {
            return null;
        }
        if (key != null) {
            return config.getCpps().get(key);
        }
        return null;
    }

    /**
     * Get the current Configuration Container
     *
     * @return Returns a string with the Configuration Container or null
     */
    public static String getConfigurationContainer() {
        // Before prepare installs a configuration, the value last stored in CoreContext is
        // returned.
        if (config != null) {
            return config.getConfigurationContainer();
        }
        return CoreContext.getConfigurationContainer();
    }

    /**
     * Get the datacenter to which metadata will be sent.
     *
     * @return The datacenter to which metadata will be sent.
     */
    public static String getDatacenter() {
        return config != null ? config.getDatacenter() : CoreContext.getDatacenter().name();
    }

    /**
     * Get the default configuration locale.
     *
     * @return The default configuration locale.
     */
    public static String getDefaultConfigLocale() {
        return getLocaleManager().getCurrentTag();
    }

    /**
     * Get the supported configuration locales.
     *
     * @return The supported configuration locales.
     */
    public static Set<String> getSupportedConfigLocales() {
        return getLocaleManager().getSupportedTags();
    }

    /**
     * Retrieve the version of the SDK.
     *
     * @return The version string.
     */
    public static String getVersion() {
        return Environment.getAsString(AbstractBaseEnvironment.EnvItemTypes.CALBENO_SDK_VERSION);
    }

    /**
     * Get the state of debug logging
     *
     * @return true if debug logging is enabled.
     */
    public static boolean isDebugLogEnabled() {
        return CoreContext.getInstance().getIsDebugLogEnabled();
    }

    /**
     * Get the state of QA logging
     *
     * @return true if QA logging is enabled.
     */
    public static boolean isQaLogEnabled() {
        return CoreContext.getInstance().getIsQaLogEnabled();
    }

    /**
     * Prepares the process to use the SDK.
     *
     * @param appContext the application-level context.
     * @return <code>true</code> if the prepare call was successful.
     */
    public static boolean prepare(Application appContext) {
        // make sure proguard rules are in place
        if (false == proguardSanityCheck()) {
            return false;
        }

        boolean ret = false;

        // The stub gives setters called before start a target. It is seeded from values already
        // stored in CoreContext by the static setters.
        ConfigurationStub stubConfig = new ConfigurationStub();
        config = stubConfig;
        CoreContext.getInstance(appContext).setConfiguration(config);

        config.setSkipPooling(skipPoolingCheckFlag);
        config.setDebugLoggingEnabled(CoreContext.getInstance(appContext).getIsDebugLogEnabled());
        config.setQaLoggingEnabled(CoreContext.getInstance(appContext).getIsQaLogEnabled());
        config.setEventLoggingEnabled(CoreContext.getInstance(appContext).getIsEventLogEnabled());
        config.setAppId(CoreContext.getAppId());
        config.setConfigurationContainer(CoreContext.getConfigurationContainer());

        // Performance logging defaults to false only when nothing set it.
        if (config.isPerfLoggingEnabled() == null) {
            config.setPerfLoggingEnabled(false);
        }

        if (appContext == null) {
            throw new IllegalArgumentException();
        }

        CoreContext.getInstance(appContext);

        // Product preparation, EventLogger setup and lifecycle registration happen once per
        // process. When instance already exists, ret stays false, so a repeated call returns
        // false.
        if (instance == null) {
            ret = true;
            // prepare all dependent products
            for (Product product : BaseProduct.productList) {
                // The &= still prepares every product after one fails. The overall result is false
                // if any product failed.
                ret &= ((BaseProduct) product).prepareProduct(appContext, stubConfig);
            }

            // initialize EventLogger
            EventLogger.initialize(appContext);

            // create the Core facade
            instance = new CoreFacade(appContext);

            // Register activity lifecycle callbacks
            appContext.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        }

        // The current locale is recorded on every call, not only the first.
        CoreFacade.prevLocale = appContext.getResources().getConfiguration().locale;

        if (ret) {
            Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Initialized Acme SDK");
        }

        return ret;
    }

    public static boolean prepareAllProductsIfNecessary(Application appContext) {

        // productsPrepared becomes true only on success. A failed prepare is attempted again on
        // the next start call.
        if (!productsPrepared) {
            // Products must be registered before prepare iterates productList.
            BaseProduct.addProducts();
            productsPrepared = Core.prepare(appContext);
            LifecycleCallbacks.registerActivityLifecycleCallbacks(StateManager.getInstance());
        }
        return productsPrepared;
    }

    /**
     * Perform a very simple sanity check to see if proguard rules are in place.
     *
     * @return true if the proguard rules are in place.
     */
    private static boolean proguardSanityCheck() {
        // These classes are looked up by their fully qualified names. If minification renamed or
        // removed them, the lookup fails and prepare returns before changing any state.
        final String proguardCheckClasses[] = {"com.calbeno.xm.sdk.Core", "com.calbeno.xm.sdk.common.configuration.Configuration"};
        for (String className : proguardCheckClasses) {
            boolean found = Util.checkClassExistence(className);
            if (false == found) {
                Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, "It appears your obfuscation and/or minification settings are not set correctly to allow the Acme SDK to function correctly. To fix this, please follow the instructions described in https://docs.example/developers/android/proguard.");
                return false;
            }
        }
        return true;
    }

    /**
     * Removes a CPP value by key
     *
     * @param key The name of the CPP
     */
    public static void removeCPPValue(final String key) {
        BaseProduct.submitRunnableOrAddToQueueIfSdkNotStarted(new Runnable() {
            @Override
            public void run() {
                config.removeCpp(key);
            }
        });
    }

    /**
     * Reset the state of all products and of the core context. Does nothing if the SDK has not
     * been started.
     */
    public static void resetState() {
        if (!BaseProduct.isCoreStarted())
            return;

        // The reset event is logged before products and the context are reset.
        EventLogger.logEvent(new Event(Event.SurveyEventType.TRACKER_RESET));

        for (Product product : BaseProduct.productList) {
            ((BaseProduct) product).resetProductState();
        }

        final CoreContext sdkCtx = CoreContext.getInstance();
        sdkCtx.reset();
    }

    /**
     * Set the App Id.
     *
     * @param appId The App Id
     */
    public static void setAppId(String appId) {
        // The value is stored in CoreContext as well, so a later prepare() copies it into its stub
        // even when set before any configuration exists.
        CoreContext.setAppId(appId);
        if (config != null) {
            config.setAppId(appId);
        }
    }

    /**
     * Set custom value.
     */
    public static void setCPPValueFromArray(final String key, final String[] value) {
        BaseProduct.submitRunnableOrAddToQueueIfSdkNotStarted(new Runnable() {
            @Override
            public void run() {
                config.setCPPValueFromArray(key, value, true);
                EventLogger.logEvent(new Event(Event.SurveyEventType.CUSTOM_CPP_SET_FROM_ARRAY));
            }
        });
    }

    /**
     * Set the configuration container that will be associated with your Configuration.
     *
     * @param container The name of the Configuration Container for this Configuration.
     */
    public static void setConfigurationContainer(String container) {
        CoreContext.setConfigurationContainer(container);

        if (config != null) {
            config.setConfigurationContainer(container);
        }
    }

    /**
     * Set the datacenter to which metadata will be sent.
     *
     * @param datacenter String identifying the datacenter to which metadata will be sent.
     */
    public static void setDatacenter(String datacenter) {
        CoreContext.setDatacenter(datacenter);

        if (config != null) {
            config.setDatacenter(datacenter);
        }
    }

    /**
     * Enable or disable debug logging for the SDK.
     *
     * @param enabled Flag indicating whether or not debug logging will be enabled.
     */
    public static void setDebugLogEnabled(boolean enabled) {
        CoreContext.setIsDebugLogEnabled(enabled);

        if (config != null) {
            config.setDebugLoggingEnabled(enabled);
        }
    }

    /**
     * Enable or disable behavior event logging.
     *
     * @param eventLogEnabled Flag indicating if event logger should process events
     */
    public static void setEventLogEnabled(boolean eventLogEnabled) {
        CoreContext.setIsEventLogEnabled(eventLogEnabled);
        if (config != null) {
            config.setEventLoggingEnabled(eventLogEnabled);
        }
    }

    public static void setSDKListener(CalbenoSDKListener listener) {
        calbenoSDKListener = listener;
    }

    /**
     * Temporarily disable/enable the pooling check.
     *
     * @param disabled flag indicating whether the pooling check is disabled/enabled.
     */
    public static void setSkipPoolingCheck(boolean disabled) {

        if (disabled) {
            EventLogger.logEvent(new Event(Event.SurveyEventType.SKIP_POOLING_CHECK));
        }

        // Kept statically so prepare() can copy it into the stub it creates.
        skipPoolingCheckFlag = disabled;

        // if the config is already loaded we can update now,
        // otherwise it will be set when created
        if (config != null) {
            config.setSkipPooling(disabled);
        }
    }

    /**
     * Set the supported configuration locales and the default one.
     *
     * @param locales       the supported locales
     * @param defaultLocale the default locale
     */
    public static void setSupportedConfigLocales(Set<String> locales, String defaultLocale) {
        getLocaleManager().setLocales(locales, defaultLocale);
    }

    /**
     * Start the core SDK component using the default configuration file.
     *
     * @param context the application-level context.
     */
    public static void start(final Application context) {
        if (false == prepareAllProductsIfNecessary(context)) {
            return;
        }

        setConfigSource(IConfiguration.ConfigSource.Default);

        SequentialExecution.getGlobalSequentialExecutor().submit(new Runnable() {
            @Override
            public void run() {
                IConfiguration remoteConfig = ConfigurationLoader.getInstance()
                        .setConfigSource(configSource)
                        .loadFromConfigFile(context);
                // A null result is passed on as is. updateConfig then keeps the stub, and
                // isCoreStarted decides what the listener hears.
                Core.completeInitialization(context, (Configuration) remoteConfig);
                BaseEvent event = (remoteConfig == null)
                        ? new Event(Event.SurveyEventType.SDK_NOT_STARTED).addProperty("fs_reason", "Invalid configuration")
                        : new Event(Event.SurveyEventType.SDK_STARTED).addProperty("fs_configurationMethod", configSource.getName());
                EventLogger.logEvent(event);
            }
        });
    }

    /**
     * Start the core SDK component, using a Configuration file other than the default.
     *
     * @param context      the application-level context.
     * @param jsonFilename The JSON file to be used for configuration.
     */
    public static void startWithConfiguration(final Application context, final String jsonFilename) {
        if (false == prepareAllProductsIfNecessary(context)) {
            return;
        }
        setConfigSource(IConfiguration.ConfigSource.File);

        SequentialExecution.getGlobalSequentialExecutor().submit(new Runnable() {
            @Override
            public void run() {
                IConfiguration remoteConfig = null;
                try {
                    remoteConfig = ConfigurationLoader.getInstance()
                            .setConfigSource(configSource)
                            .loadFromConfigFile(context, jsonFilename);
                } catch (IOException e) {
                    // A missing file leaves remoteConfig null. The fallback below then supplies
                    // the configuration without measures.
                    Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Configuration file " + jsonFilename + " not found");
                } catch (JsonSyntaxException je) {
                    // Malformed JSON in the named file falls back to the default local
                    // configuration file.
                    remoteConfig = Core.loadFallbackConfiguration(context);
                }
                // fall back to a configuration without measures if none was loaded
                remoteConfig = Core.ensureValidConfiguration((Configuration) remoteConfig);


                Core.completeInitialization(context, (Configuration) remoteConfig);
                BaseEvent event = (remoteConfig == null)
                        ? new Event(Event.SurveyEventType.SDK_NOT_STARTED).addProperty("fs_reason", "Invalid configuration")
                        : new Event(Event.SurveyEventType.SDK_STARTED).addProperty("fs_configurationMethod", configSource.getName());
                EventLogger.logEvent(event);
            }
        });
    }

    /**
     * Start the core SDK with a configuration URL.
     *
     * @param context the application-level context.
     * @param url     the URL to load the configuration.
     */
    public static void startWithConfigurationUrl(final Application context, String url) {
        // start with an empty configuration, then fetch the remote one
        Core.startWithConfigurationJSON(context, "");
        setConfigSource(IConfiguration.ConfigSource.Remote);

        ConfigurationManager configurationManager = new RemoteUrlConfiguration(url);
        SharedPreferences prefs = RemoteConfigManager.getPrefs(context);
        RemoteConfigManager manager = new RemoteConfigManager(prefs, configurationManager);
        manager.fetchConfiguration(context, getRemoteConfigCallback(context, configurationManager));
    }

    /**
     * Starts the SDK disabled, with the given listener.
     *
     * @param context  the application-level context.
     * @param listener the listener to be notified about the start
     */
    public static void startWithLateEnableFlag(Application context, CalbenoSDKListener listener) {
        // Disabling happens before start, so the products come up disabled. The listener is set
        // first so completeInitialization can report the outcome.
        BaseProduct.disable();
        setSDKListener(listener);
        start(context);
    }

    /**
     * Starts the SDK with a valid UCM siteKey, using the configurator to load the configuration.
     *
     * @param context the application-level context.
     * @param siteKey the siteKey to be associated with the configuration
     */
    public static void startWithSiteKey(final Application context, final String siteKey) {
        if (false == prepareAllProductsIfNecessary(context)) {
            return;
        }

        setConfigSource(IConfiguration.ConfigSource.Configurator);
        CoreContext.getInstance(context);

        ConfigurationManager configurationManager = new UcmConfigurationUrlProvider(siteKey);
        // The site key doubles as the App Id.
        Core.setAppId(siteKey);

        FetchCallback callback = getRemoteConfigCallback(context, configurationManager);

        SharedPreferences prefs = RemoteConfigManager.getPrefs(context);
        RemoteConfigManager manager = new RemoteConfigManager(prefs, configurationManager);
        manager.fetchConfiguration(context, callback);
    }

    /**
     * Starts the SDK with a valid Configuration remotely.
     *
     * @param context the application-level context.
     * @param appId   the App Id to be associated with the FCP request
     */
    public static void startWithAppId(Application context, String appId) {
        // DEFAULT_REMOTE_CONFIGURATION_VERSION supplies the version when the caller gives none.
        startWithAppId(context, appId, DEFAULT_REMOTE_CONFIGURATION_VERSION);
    }

    /**
     * Starts the SDK with a valid Configuration remotely.
     *
     * @param context       the application-level context.
     * @param appId         the App Id to be associated with the FCP request
     * @param fcpAppVersion the version to be associated with the FCP request
     */
    public static void startWithAppId(Application context, String appId, String fcpAppVersion) {
        if (false == prepareAllProductsIfNecessary(context)) {
            return;
        }

        setConfigSource(IConfiguration.ConfigSource.FCP);
        CoreContext.getInstance(context);

        ConfigurationManager configurationManager = new FcpConfigurationUrlProvider(appId, fcpAppVersion);
        Core.setAppId(appId);

        FetchCallback callback = getRemoteConfigCallback(context, configurationManager);

        SharedPreferences prefs = RemoteConfigManager.getPrefs(context);
        RemoteConfigManager manager = new RemoteConfigManager(prefs, configurationManager);
        manager.fetchConfiguration(context, callback);
    }

    private static void setConfigSource(IConfiguration.ConfigSource configSource) {
        Core.configSource = configSource;
    }

    /**
     * Entry point for programmatic startup, using the JSON for SDK configuration.
     *
     * @param context    the application-level context.
     * @param configJSON The JSON string containing the configuration for the SDK.
     */
    public static void startWithConfigurationJSON(final Application context, final String configJSON) {
        Core.startWithConfigurationJSON(context, configJSON, null);
    }

    /**
     * Entry point for programmatic startup, using the JSON for SDK configuration.
     *
     * @param context      the application-level context.
     * @param configJSON   the JSON string containing the configuration for the SDK.
     * @param configSource not used; the configuration source set on Core applies
     */
    private static void startWithConfigurationJSON(final Application context, final String configJSON, IConfiguration.ConfigSource configSource) {
        if (false == prepareAllProductsIfNecessary(context)) {
            return;
        }

        // An earlier choice (Remote, FCP, Configurator) is kept. Restarts from fetched or cached
        // JSON therefore keep their original source, which decides the failure handling below.
        if (IConfiguration.ConfigSource.NotSet.equals(Core.configSource)) {
            setConfigSource(IConfiguration.ConfigSource.JsonString);
        }

        SequentialExecution.getGlobalSequentialExecutor().submit(new Runnable() {
            @Override
            public void run() {
                IConfiguration remoteConfig = null;
                try {
                    remoteConfig = ConfigurationLoader.getInstance()
                            .setConfigSource(Core.configSource)
                            .loadFromJSON(configJSON);
                } catch (Exception je) {
                    if (IConfiguration.ConfigSource.Remote.equals(Core.configSource)) {
                        EventLogger.logEvent(new Event(Event.SurveyEventType.START_WITH_REMOTE_CONFIG_FAILURE)
                                .addProperty("fs_reason", "Invalid configuration"));
                    } else {
                        // For other sources, the local configuration file is tried, then the
                        // configuration without measures.
                        remoteConfig = Core.loadFallbackConfiguration(context);
                    }
                }

                Core.completeInitialization(context, (Configuration) remoteConfig);
                BaseEvent event = (remoteConfig == null)
                        ? new Event(Event.SurveyEventType.SDK_NOT_STARTED).addProperty("fs_reason", "Invalid configuration")
                        : new Event(Event.SurveyEventType.SDK_STARTED).addProperty("fs_configurationMethod", Core.configSource.getName());
                EventLogger.logEvent(event);
            }
        });
    }

    /**
     * Returns null before start. Only malformed JSON is caught, in which case the configuration in
     * use is returned unchanged.
     */
    public static Configuration updateConfig(Application context, String configJSON) {
        if (!BaseProduct.isCoreStarted()) {
            return null;
        }

        try {
            IConfiguration remoteConfig = ConfigurationLoader.getInstance()
                    .setConfigSource(configSource)
                    .loadFromJSON(configJSON);
            return Core.updateConfig(context, (Configuration) remoteConfig);
        } catch (JsonSyntaxException je) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Malformed JSON supplied. Reverting to previous configuration.");
            return BaseProduct.getSDKConfiguration();
        }
    }

    public static boolean isConfigurationFailed() {
        return failedToLoadConfiguration;
    }

    public static void clearConfigurationFailure() {
        failedToLoadConfiguration = false;
    }

    /**
     * Called on the global sequential executor by the start paths, which is why the thread is
     * renamed. The order is: apply the configuration, post the listener notification to the main
     * thread, then run or drop the queued calls.
     */
    public static void completeInitialization(final Application context, final Configuration configuration) {
        Thread.currentThread().setName("Acme sequential tasks");
        updateConfig(context, configuration);
        // A null ConfigurationManager is passed because this instance is only used to read and
        // write the cached remote JSON.
        final RemoteConfigManager remoteConfigurationManager = new RemoteConfigManager(RemoteConfigManager.getPrefs(context), null);

        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, String.format(Locale.CANADA, "Loaded configuration and state for Acme SDK v%s", getVersion()));

        // The listener runs later on the main thread. The queue handling below does not wait for
        // it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                {
                    if (isCoreStarted()) {
                        if (!isConfigurationFailed() && Core.configSource.equals(IConfiguration.ConfigSource.Remote)) {
                            // Only a remote configuration that loaded without falling back is
                            // cached, so a broken response never replaces a good cached copy.
                            remoteConfigurationManager.cacheConfig(configuration.getRawJSON());
                            Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.CONFIG, "New remote config is valid. Remote config will be cached");
                        }
                        if (isConfigurationFailed() && Core.configSource.equals(IConfiguration.ConfigSource.Remote)) {
                            Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.CONFIG, "Remote config is invalid. Trying cached remote config");
                            // This restarts asynchronously with the cached JSON. The listener is
                            // still told about the configuration error below.
                            tryLoadCachedConfiguration(context, remoteConfigurationManager);
                        }
                        if (isConfigurationFailed()) {
                            if (getSDKListener() != null) {
                                getSDKListener().onSDKStarted(Core.CalbenoError.CONFIGURATION_ERROR, "Failed to load the specified configuration due to one or more errors (see logs). SDK will be started using a minimal fallback configuration.");
                            }
                            // The failure flag is cleared once reported, so a later start does not
                            // report the same error again.
                            Core.clearConfigurationFailure();
                        } else if (getSDKListener() != null) {
                            getSDKListener().onSDKStarted();
                        }
                    } else if (Core.configSource.equals(IConfiguration.ConfigSource.Remote)) {
                        // Reached when even the fallback produced no configuration. For a remote
                        // source, the cache gets one more chance instead of reporting failure.
                        tryLoadCachedConfiguration(context, remoteConfigurationManager);
                    } else if (getSDKListener() != null) {
                        getSDKListener().onSDKFailedToStart(Core.CalbenoError.CONFIGURATION_ERROR, "Could not load fallback configuration");
                    }
                }
            }
        });

        // Calls made before start (CPP changes, web view attachment) were queued. They run only if
        // the core actually started; otherwise they are discarded.
        if (BaseProduct.isCoreStarted()) {
            // Replaces the process-wide default uncaught exception handler.
            Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler.getInstance());
            BaseProduct.submitUnsubmittedRunnableQueue();
        } else {
            BaseProduct.clearUnsubmittedRunnableQueue();
        }
    }

    public static Configuration loadFallbackConfiguration(Application context) {
        return Core.fallBackToLocalConfig(context, "Malformed JSON supplied");
    }

    public static boolean tryLoadCachedConfiguration(Application context, RemoteConfigManager remoteConfigurationManager) {
        return Core.loadCachedConfigurationIfAvailable(context, remoteConfigurationManager);
    }

    public static void restartWithConfigurationJSON(final Application context, final String configJSON, IConfiguration.ConfigSource configSource) {
        Core.startWithConfigurationJSON(context, configJSON, configSource);
    }

    /**
     * Attempt to fall back to the configuration in the local file if the server specified one is
     * not found or is invalid.
     */
    private static Configuration fallBackToLocalConfig(Application context, String whatMessage) {
        Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.SDK_LIB, whatMessage + "; Attempting to fall back to local configuration file.");
        Configuration remoteConfig = ConfigurationLoader.getInstance().loadFromConfigFile(context);
        return validateConfiguration(remoteConfig);
    }

    /**
     * Falls back to a configuration without measures if the given one is null.
     */
    public static Configuration ensureValidConfiguration(Configuration configuration) {
        return validateConfiguration(configuration);
    }

    /**
     * Gets the A/B tests that are registered for this application session
     *
     * @return the registry of A/B tests
     */
    public static ABTestRegistry getABTests() {
        // Created on first use and kept for the rest of the process.
        if (Core.tests == null) {
            Core.tests = new ABTestRegistry();
        }
        return Core.tests;
    }

    public static LocalePreferences getLocaleManager() {
        if (localeManager == null) {
            localeManager = new LocalePreferences();
        }
        return localeManager;
    }

    private static boolean loadCachedConfigurationIfAvailable(Application context, RemoteConfigManager fallbackConfig) {
        if (fallbackConfig.hasCachedConfig()) {
            // The configuration source is not reset. A cached JSON that fails under a Remote
            // source therefore gets no local fallback.
            Core.startWithConfigurationJSON(context, fallbackConfig.getCachedConfig());
            return true;
        }
        return false;
    }

    /**
     * A null configuration marks the load as failed, which completeInitialization reports as
     * CONFIGURATION_ERROR. If the configuration without measures also fails, null is returned.
     */
    private static Configuration validateConfiguration(Configuration configuration) {
        // make sure a valid configuration is loaded or try to fallback to the no measures config
        if (null == configuration) {
            failedToLoadConfiguration = true;
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Unable to load local configuration file. Starting SDK with no measures.");
            try {
                configuration = ConfigurationLoader.getInstance().loadWithoutMeasures();
            } catch (JsonSyntaxException je) {
                Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Unable to load configuration file with no measures.");
            }

        }
        return configuration;
    }

    /**
     * Replace the current configuration with the one in the local configuration file.
     *
     * @return the configuration in use afterwards, or null if the SDK has not been started
     */
    public static Configuration useLocalConfig(Application context) {
        // Returns null before start. If the local file cannot be loaded, the configuration in use
        // is kept and returned.
        if (!BaseProduct.isCoreStarted()) {
            return null;
        }

        IConfiguration remoteConfig = ConfigurationLoader.getInstance()
                .setConfigSource(configSource)
                .loadFromConfigFile(context);

        if (remoteConfig == null) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Unable to load local configuration file. Reverting to previous configuration.");
            return BaseProduct.getSDKConfiguration();
        }

        return updateConfig(context, (Configuration) remoteConfig);
    }

    /**
     * Utility method to propagate the core configuration changes to any submodules.
     */
    private static Configuration updateConfig(Application context, Configuration configuration) {
        if (configuration != null) {
            configuration.setConfigSource(configSource);

            IConfiguration oldConfig = config;

            // A stub is the placeholder installed by prepare(), so every setting it holds is
            // copied over, replacing whatever the new configuration set. A real previous
            // configuration only fills in values the new one leaves null.
            boolean oldIsStub = oldConfig instanceof ConfigurationStub;
            // This relies on config being non-null. prepare() always installs a stub before any
            // start path can reach here.
            Boolean skipPooling = oldConfig.shouldSkipPoolingCheck();
            if (oldIsStub) {
                configuration.setSkipPooling(skipPooling);
                configuration.setDebugLoggingEnabled(config.isDebugLoggingEnabled());
                configuration.setQaLoggingEnabled(config.isQaLoggingEnabled());
                configuration.setEventLoggingEnabled(config.isEventLoggingEnabled());
                configuration.setPerfLoggingEnabled(config.isPerfLoggingEnabled());
                configuration.setAppId(config.getAppId());
                configuration.setConfigurationContainer(config.getConfigurationContainer());
            } else {
                if (skipPooling != null && (configuration.shouldSkipPoolingCheck() == null)) {
                    configuration.setSkipPooling(oldConfig.shouldSkipPoolingCheck());
                }
                if (oldConfig.isDebugLoggingEnabled() != null && configuration.isDebugLoggingEnabled() == null) {
                    configuration.setDebugLoggingEnabled(oldConfig.isDebugLoggingEnabled());
                }
                if (oldConfig.isEventLoggingEnabled() != null && configuration.isEventLoggingEnabled() == null) {
                    configuration.setEventLoggingEnabled(oldConfig.isEventLoggingEnabled());
                }
                if (oldConfig.isPerfLoggingEnabled() != null && configuration.isPerfLoggingEnabled() == null) {
                    configuration.setPerfLoggingEnabled(oldConfig.isPerfLoggingEnabled());
                }
                if (oldConfig.isQaLoggingEnabled() != null && configuration.isQaLoggingEnabled() == null) {
                    configuration.setQaLoggingEnabled(oldConfig.isQaLoggingEnabled());
                }
                if (oldConfig.getAppId() != null && configuration.getAppId() == null) {
                    configuration.setAppId(oldConfig.getAppId());
                }
                if (oldConfig.getConfigurationContainer() != null && configuration.getConfigurationContainer() == null) {
                    configuration.setConfigurationContainer(oldConfig.getConfigurationContainer());
                }
            }
            // The configuration is swapped only after all old values have been read. Until this
            // line, the reads through config above still return the previous configuration.
            config = configuration;

            final CoreContext sdkCtx = CoreContext.getInstance(context);
            sdkCtx.setConfiguration(config);

            // load the persisted CPPs into the new configuration
            config.loadPersistedCPPs();

            PlaceholderCppValidator placeholderValidator = new PlaceholderCppValidator();

            // A failed placeholder check only logs a warning. The new configuration stays applied.
            if (false == placeholderValidator.validate(configuration.getRawJSON())) {
                Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.SDK_LIB, "JSON string contains some errors in the settings.");

            }

            for (Product product : BaseProduct.productList) {
                BaseProduct baseProduct = (BaseProduct) product;
                // A product that rejects the raw JSON skips initialization and feature logging for
                // this configuration. Core's own validateConfig always accepts.
                if (baseProduct.validateConfig(configuration.getRawJSON())) {
                    baseProduct.completeProductInitialization(context, oldConfig, configuration);
                    baseProduct.logFeatures(context, configuration);
                }
            }
        }
        // A null configuration leaves everything untouched, and the configuration already in use
        // is returned.
        return (BaseProduct.getSDKConfiguration());
    }

    private static FetchCallback getRemoteConfigCallback(final Application context, final ConfigurationManager configurationManager) {

        return new FetchCallback() {
            @Override
            public void onSuccess(String stringResponse) {
                // The JSON is applied through the same queued start path, so the configuration
                // source chosen by the caller still applies.
                Core.restartWithConfigurationJSON(context, stringResponse, configSource);
                EventLogger.logEvent(new Event(Event.SurveyEventType.START_WITH_REMOTE_CONFIG));
            }

            @Override
            public void onCachedResult(String stringResponse) {
                // A cached result is applied like a fresh one. Both the remote and the cached
                // start events are logged.
                onSuccess(stringResponse);
                EventLogger.logEvent(new Event(Event.SurveyEventType.START_WITH_CACHED_CONFIG));
            }

            @Override
            public void onFailure(final int responseCode, final FetchError requestCallbackError) {
                RemoteConfigManager manager = new RemoteConfigManager(RemoteConfigManager.getPrefs(context), configurationManager);
                // The listener hears about the failure only when no cached configuration exists.
                // The events below are logged either way.
                if (!Core.tryLoadCachedConfiguration(context, manager)) {
                    if (Core.getSDKListener() != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                getSDKListener().onSDKFailedToStart(CalbenoError.fromRequestCallbackError(requestCallbackError), "Failed to fetch remote configuration");
                            }
                        });
                    }
                }
                EventLogger.logEvent(new Event(Event.SurveyEventType.START_WITH_REMOTE_CONFIG_FAILURE)
                        .addProperty("fs_reason", "Server error code: " + responseCode));
                EventLogger.logEvent(new Event(Event.SurveyEventType.SDK_NOT_STARTED)
                        .addProperty("fs_reason", "Couldn't retrieve remote config"));
            }
        };
    }

    public static void unifySamplingForWebView(final WebView webView) {
        BaseProduct.submitRunnableOrAddToQueueIfSdkNotStarted(new Runnable() {
            @Override
            public void run() {
                // The queued runnable may run on the sequential executor. The web view is attached
                // on the main thread instead.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        CoreContext.getInstance().attachWebView(webView);
                    }
                });
            }
        });
    }

    /**
     * returns If the sdk should not evaluate guaranteed participation and pooling for sampling
     *
     * @return true if the sdk ignores checking pools for sampling
     */
    public boolean shouldSkipPoolingCheck() {
        return skipPoolingCheckFlag;
    }

    /**
     * Called before a configuration is applied.
     *
     * @param config - a string representation of the configuration
     * @return true if the configuration is valid
     */
    @Override
    public boolean validateConfig(String config) {
        return true;
    }

    @Override
    public boolean prepareProduct(Application appContext, IConfiguration config) {
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Acme.prepareProduct - empty method. We shouldn't be here.");
        return false;
    }

    @Override
    public void completeProductInitialization(Application appContext, IConfiguration oldConfig, IConfiguration newConfig) {
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Acme.completeProductInitialization - empty method. We shouldn't be here.");
    }

    @Override
    public void logFeatures(Application context, IConfiguration config) {
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Acme.initStubInstance - empty method. We shouldn't be here.");
    }

    @Override
    public void resetProductState() {
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Acme.resetProductState - empty method. We shouldn't be here.");
    }

    @Override
    public void initStubInstance() {
        Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Acme.initStubInstance - empty method. We shouldn't be here.");
    }

    public static CalbenoSDKListener getSDKListener() {
        return calbenoSDKListener;
    }
}
