/*
 * Keeps one process-wide holder for the Application, a broadcast dispatcher, the current Activity,
 * the active configuration and a lazily generated event-ingestion session id. init must run before
 * getInstance, which otherwise throws. init creates the instance at most once using double-checked
 * locking, so later calls return the first instance and ignore their argument. The debug-log flag
 * is static, so it can be set before init. The dispatcher is built on demand from the stored
 * Application.
 */
package com.mitetia.sdk.common;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.mitetia.sdk.common.configuration.IConfiguration;
import com.mitetia.sdk.common.utils.BroadcastIntentDispatcher;
import com.mitetia.sdk.common.utils.BroadcastIntentDispatcherImpl;
import com.mitetia.sdk.core.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Holds any reusable instances we may wish to reference that aren't singleton classes that have a getInstance() method
 * and also things we want to have a convenient reference to from the core.
 */
public class CoreContext
{
    /**
     * volatile so a thread that sees a non-null reference also sees the fully constructed object
     * published inside the synchronized block of init.
     */
    private static volatile CoreContext instance;
    private static final Object mutex = new Object();
    private static boolean debugLogEnabledFlag;

    public static CoreContext getInstance()
    {
        if (instance == null)
        {
            // Thrown on any call made before init, including logging calls made outside test mode
            // that check the debug flag.
            throw new IllegalArgumentException("The CoreContext class must be initialized using CoreContext::init before using this convenience method");
        }

        return instance;
    }

    /**
     * Method used for initializing the CoreContext instance.
     * @return the CoreContext instance
     */
    public static CoreContext init(Application applicationContext)
    {
        CoreContext result = instance;
        if (result == null)
        {
            synchronized (mutex)
            {
                // Re-read under the lock because another thread may have created the instance
                // between the first check and acquiring the mutex.
                result = instance;
                if (result == null)
                {
                    result = new CoreContext(applicationContext);
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * @param isEnabled Denotes if the debug logging is enabled
     */
    public static void setIsDebugLogEnabled(boolean isEnabled)
    {
        debugLogEnabledFlag = isEnabled;
    }

    // private fields
    private Application application;
    private String eventIngestionSessionId;
    private BroadcastIntentDispatcher broadcastIntentDispatcher;
    private Activity currentActivity;
    private IConfiguration configuration;

    private CoreContext(Application applicationContext)
    {
        application = applicationContext;
    }

    /**
     * Creates the dispatcher only if none is set, so one injected through
     * setBroadcastIntentDispatcher is kept; it captures the Application held at that moment, and a
     * later setApplication does not rebuild it.
     */
    private void ensureDependencies()
    {
        if (broadcastIntentDispatcher == null)
        {
            broadcastIntentDispatcher = new BroadcastIntentDispatcherImpl(application);
        }
    }

    public void clearEventIngestionSessionId()
    {
        eventIngestionSessionId = null;
    }

    public Application getApplication()
    {
        ensureDependencies();
        return application;
    }

    public BroadcastIntentDispatcher getBroadcastIntentDispatcher()
    {
        ensureDependencies();
        return broadcastIntentDispatcher;
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    public Activity getCurrentActivity()
    {
        return currentActivity;
    }

    public String getEventIngestionSessionId()
    {
        // The same id is returned on every call until clearEventIngestionSessionId resets it; the
        // next call then generates a new random one.
        if (eventIngestionSessionId == null)
        {
            UUID uuid = UUID.randomUUID();
            // A UUID string holds only hex digits and hyphens, so the locale only fixes the
            // lowercase mapping and does not change the result.
            eventIngestionSessionId = uuid.toString().toLowerCase(Locale.CANADA);
        }
        return eventIngestionSessionId;
    }

    public boolean getIsDebugLogEnabled()
    {
        return debugLogEnabledFlag;
    }

    public boolean getIsTablet()
    {
        ensureDependencies();

        boolean returnValue;
        try
        {
            Resources resources = application.getResources();
            returnValue = resources.getBoolean(R.bool.isTablet);
        }
        catch(Exception e)
        {
            // Any failure reading the resource, such as the resource being absent or the
            // Application being null, reports a phone rather than a tablet.
            returnValue = false;
        }
        return returnValue;
    }

    public HashMap<String, String> getPersistedCPPs()
    {
        return null;
    }

    public void persistCurrentState()
    {
        return;
    }

    public void setApplication(Application applicationContext)
    {
        application = applicationContext;
    }

    public void setBroadcastIntentDispatcher(BroadcastIntentDispatcher b)
    {
        broadcastIntentDispatcher = b;
    }

    public void setConfiguration(IConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setCurrentActivity(Activity activity)
    {
        currentActivity = activity;
    }
}
