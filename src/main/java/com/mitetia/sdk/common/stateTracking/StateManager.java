/*
 * Tracks the app's foreground life from activity callbacks and forwards each one to the current
 * SessionState, which receives this object as its context and may replace itself through setState.
 * Started activities are kept in start order, so the last entry is the top activity. A stop that
 * leaves no activity and is not a configuration change reports the application stopped at once;
 * otherwise a runnable delayed on the main thread reports it unless a resume cancels it first.
 * Session start and end are published as lifecycle events and passed to weakly held observers,
 * while network changes add elapsed time per network type that is later reported as percentage
 * buckets.
 */
package com.mitetia.sdk.common.stateTracking;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mitetia.sdk.common.CoreContext;
import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.constants.LogTags;
import com.mitetia.sdk.common.events.DefaultEventPublisher;
import com.mitetia.sdk.common.events.EventPublisher;
import com.mitetia.sdk.common.events.EventSource;
import com.mitetia.sdk.common.events.LifecycleEvent;
import com.mitetia.sdk.common.session.SessionEventObserver;
import com.mitetia.sdk.common.utils.Bucket;
import com.mitetia.sdk.common.utils.NetworkType;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks started activities, the session state and the time spent on each network type.
 */
public class StateManager extends EventSource implements StateContext {
    /**
     * Guards creation in getInstance; instance is volatile so the unlocked first read there never
     * sees a half-built object.
     */
    private static final Object mutex = new Object();
    private static volatile StateManager instance;

    /**
     * Held weakly so an observer with no other references can be collected; entries whose referent
     * is gone are skipped when notifying but are not pruned here.
     */
    private List<WeakReference<SessionEventObserver>> observers;
    private EventPublisher publisher;
    /**
     * Bound to the main looper, so the inactivity runnable always runs on the main thread.
     */
    private Handler mainThreadHandler;
    /**
     * Cached by getInactivityTimer and cleared by resetTimer, so the same runnable object can be
     * cancelled with removeCallbacks.
     */
    Runnable inactivityTimer;
    SessionState trackingSessionState;
    /**
     * The three timestamps start at -1 until updateNetworkStatus first sets them.
     */
    private long currentTime;
    private long lastUpdateTime;
    private long timeAlive;
    private NetworkType currentNetworkType;
    private NetworkType previousNetworkType;
    /**
     * Accumulated milliseconds per network type; null until resetNetworkInfo runs, which zeroes
     * WIFI, CELLULAR and DISABLED.
     */
    private HashMap<NetworkType, Long> networkInfo;
    private JsonObject networkType;

    /**
     * The same activity can appear more than once if started twice; removeActivity drops every
     * copy.
     */
    private List<Activity> startedActivities = new ArrayList<Activity>();

    private StateManager() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
        currentTime = -1;
        lastUpdateTime = -1;
        timeAlive = -1;
        trackingSessionState = new DefaultSessionState();
        observers = new ArrayList<>();
        publisher = new DefaultEventPublisher();
    }

    /**
     * Sums the time of every NetworkType value, then turns each share into a bucket name keyed by
     * the type's name, replacing the networkType field on each call. Every value must have an
     * entry in networkInfo, or unboxing the missing one fails. Example: WIFI 3000 ms, CELLULAR
     * 1000 ms and DISABLED 0 give 75% HIGH, 25% LOW and 0% NONE.
     */
    private JsonObject calculateNetworkPercentageTime() {
        long totalElapsedTime = 0;
        NetworkType[] availableNetworkTypes = NetworkType.values();
        for (NetworkType availableNetworkType : availableNetworkTypes) {
            totalElapsedTime += networkInfo.get(availableNetworkType);
        }

        networkType = new JsonObject();
        for (NetworkType availableNetworkType : availableNetworkTypes) {
            double networkConnectedPercentage = getNetworkConnectedPercentage(networkInfo.get(availableNetworkType), totalElapsedTime);
            networkType.addProperty(availableNetworkType.toString(), getNetworkBucket(networkConnectedPercentage).toString());
        }
        return networkType;
    }

    /**
     * Creates the runnable lazily and reuses it until resetTimer clears it; when it fires it
     * reports the application stopped to the current state without looking at the activity list.
     */
    private Runnable getInactivityTimer() {
        if (inactivityTimer == null) {
            inactivityTimer = new Runnable() {
                @Override
                public void run() {
                    trackingSessionState.onApplicationStopped(StateManager.this);
                }
            };
        }
        return inactivityTimer;
    }

    /**
     * Double-checked locking: the local copy avoids a second volatile read on the fast path, and
     * the recheck inside the lock stops two threads from each building an instance.
     */
    public static StateManager getInstance() {
        StateManager result = instance;
        if (result == null) {
            synchronized (mutex) {
                result = instance;
                if (result == null) {
                    instance = result = new StateManager();
                }
            }
        }
        return result;
    }

    /**
     * Thresholds are on a 0 to 100 scale: below 0.5 is NONE, below 33 LOW, below 67 MED, below
     * 99.5 HIGH and anything else ALL, so 99.6 counts as ALL.
     */
    private Bucket getNetworkBucket(double networkPercentage) {
        Bucket bucket;
        if (networkPercentage < 0.5) {
            bucket = Bucket.NONE;
        } else if (networkPercentage < 33.0) {
            bucket = Bucket.LOW;
        } else if (networkPercentage < 67.0) {
            bucket = Bucket.MED;
        } else if (networkPercentage < 99.5) {
            bucket = Bucket.HIGH;
        } else {
            bucket = Bucket.ALL;
        }
        return bucket;
    }

    /**
     * A zero total means nothing has been recorded yet and yields 0 instead of NaN, which then
     * maps to NONE.
     */
    private double getNetworkConnectedPercentage(double networkSectionTimeAlive, double totalTimeAlive) {
        if (totalTimeAlive == 0.0) {
            return 0.0;
        }
        return (networkSectionTimeAlive / totalTimeAlive) * 100;
    }

    /**
     * First network report: starts the interval for this type and zeroes all totals.
     */
    private void initializeNetworkInfo(NetworkType networkType) {
        currentNetworkType = networkType;
        lastUpdateTime = System.currentTimeMillis();
        resetNetworkInfo();
    }

    /**
     * Compares by identity and also drops null entries, removing every match instead of only the
     * first.
     */
    private void removeActivity(Activity value) {
        Iterator<Activity> iterator = startedActivities.iterator();

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == value || activity == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Reset the instance state (state is maintained as a singleton)
     */
    public static void reset() {
        // Replaces the singleton without taking the lock; code still holding the old instance
        // keeps its activities, observers and any callback it posted.
        instance = new StateManager();
    }

    private void resetTimer() {
        mainThreadHandler.removeCallbacks(inactivityTimer);
        inactivityTimer = null;
    }

    /**
     * Credits the elapsed interval to the type that was active during it and restarts the interval
     * from now.
     */
    private void updateNetworkInfoHashMap(NetworkType previousNetworkType, long timeAlive) {
        long timeOnNetwork = networkInfo.get(previousNetworkType);
        networkInfo.put(previousNetworkType, timeOnNetwork + timeAlive);
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Removing first keeps one entry per observer, so adding the same observer twice does not
     * notify it twice.
     */
    public void addSessionEventObserver(SessionEventObserver observer) {
        removeSessionEventObserver(observer);
        this.observers.add(new WeakReference<SessionEventObserver>(observer));
    }

    public void cleanUp() {
        observers.clear();
    }


    public JsonObject getNetworkTypeJSONObject() {
        return calculateNetworkPercentageTime();
    }

    @Override
    public SessionState getState() {
        return trackingSessionState;
    }

    /**
     * Returns the most recently started activity that has not been stopped.
     *
     * @return Top activity, or null if no activity is started
     */
    public Activity getTopActivity() {
        if (isApplicationStopped()) {
            return null;
        } else {
            return startedActivities.get(startedActivities.size() - 1);
        }
    }

    public boolean isApplicationStopped() {
        return (startedActivities.size() == 0);
    }

    public void onActivityPaused(Activity activity) {
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, String.format("onActivityPaused (%s)", activity.toString()));
        trackingSessionState.onActivityPaused(this);
    }

    public void onActivityResumed(Activity activity) {
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, String.format("onActivityResumed (%s)", activity.toString()));
        // Cancels a pending inactivity report, so a resume within the delay keeps the state from
        // being told the application stopped.
        resetTimer();
        trackingSessionState.onActivityResumed(this);
    }

    public void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, String.format("onActivityStarted (%s)", activity.toString()));
        trackingSessionState.onActivityStarted(this);
    }

    public void onActivityStopped(Activity activity) {
        removeActivity(activity);

        // isChangingConfigurations excludes stops caused by a configuration change, where the
        // activity is recreated; those stops, and stops that leave other activities started, go
        // through the delayed runnable instead.
        if ((this.startedActivities.size() == 0) && !activity.isChangingConfigurations()) {
            trackingSessionState.onApplicationStopped(this);
        } else {
            // re-check for inactivity after a short delay
            mainThreadHandler.postDelayed(getInactivityTimer(), 2000);
        }
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, String.format("onActivityStopped (%s)", activity.toString()));
    }

    public boolean removeSessionEventObserver(SessionEventObserver observer) {
        Iterator<WeakReference<SessionEventObserver>> observerIterator = this.observers.iterator();

        while (observerIterator.hasNext()) {
            WeakReference<SessionEventObserver> sessionEventObserver = observerIterator.next();
            // Matches by identity on a live referent; returning right after remove means the
            // iteration never continues over the changed list.
            if (sessionEventObserver.get() != null && sessionEventObserver.get() == observer) {
                return this.observers.remove(sessionEventObserver);
            }
        }

        return false;
    }

    public void resetNetworkInfo() {
        if (networkInfo == null) {
            networkInfo = new HashMap<>();
        }
        networkInfo.put(NetworkType.WIFI, 0L);
        networkInfo.put(NetworkType.CELLULAR, 0L);
        networkInfo.put(NetworkType.DISABLED, 0L);
    }

    @Override
    public void sessionEnded() {
        // Cancels any pending inactivity callback first so it cannot fire after the session has
        // ended.
        resetTimer();
        publisher.publishEvent(new LifecycleEvent(LifecycleEvent.EventType.SESSION_ENDED));
        for (WeakReference<SessionEventObserver> observer : observers) {
            if (observer.get() != null) {
                observer.get().sessionEnded();
            }
        }

    }

    @Override
    public void sessionStarted() {
        // The ingestion session id is cleared before the start event is published and before
        // observers are notified.
        CoreContext.getInstance().clearEventIngestionSessionId();
        publisher.publishEvent(new LifecycleEvent(LifecycleEvent.EventType.SESSION_STARTED));
        for (WeakReference<SessionEventObserver> observer : observers) {
            if (observer.get() != null) {
                observer.get().sessionStarted();
            }
        }
    }

    @Override
    public void setState(SessionState newState) {
        this.trackingSessionState = newState;
    }

    @Override
    public void updateNetworkStatus(NetworkType newNetworkType) {
        // The first report only records the type and start time; each later one credits the time
        // since the last update to the type that was current until now. Example: WIFI reported at
        // t=0 and CELLULAR at t=3000 adds 3000 ms to WIFI, and time on CELLULAR is counted only at
        // the next change.
        if (currentNetworkType == null) {
            initializeNetworkInfo(newNetworkType);
        } else {
            previousNetworkType = currentNetworkType;
            currentNetworkType = newNetworkType;
            currentTime = System.currentTimeMillis();
            timeAlive = currentTime - lastUpdateTime;
            updateNetworkInfoHashMap(previousNetworkType, timeAlive);
        }
    }
}
