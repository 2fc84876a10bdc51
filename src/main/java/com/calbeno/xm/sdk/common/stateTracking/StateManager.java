/*
 * Follows app foreground and background from activity lifecycle callbacks, drives the session
 * state, and adds up time spent on each network type. activityStarted and activityStopped maintain
 * a list of started activities whose last entry counts as the top one. Stopping the top activity
 * either reports backgrounding at once or posts a check two seconds later on the main looper, and
 * any resume cancels that check. Each lifecycle call is forwarded to the current
 * TrackingSessionState with this object as its context. sessionStarted and sessionEnded publish a
 * LifecycleEvent and notify the weakly held observers.
 */
package com.calbeno.xm.sdk.common.stateTracking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.events.EventPublisher;
import com.calbeno.xm.sdk.common.events.EventPublisherImpl;
import com.calbeno.xm.sdk.common.events.EventSourceBase;
import com.calbeno.xm.sdk.common.events.InternalLifecycleObserverSync;
import com.calbeno.xm.sdk.common.events.LifecycleEvent;
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.ApplicationEventListener;
import com.calbeno.xm.sdk.common.session.SessionEventObserver;
import com.calbeno.xm.sdk.common.utils.NetworkType;
import com.calbeno.xm.sdk.common.utils.NetworkUsageLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StateManager extends EventSourceBase implements SessionStateContext, InternalLifecycleObserverSync {
    private static volatile StateManager instance;
    private static final Object lock = new Object();

    /**
     * Activities that have started and not yet stopped, in start order; getTopActivity returns the
     * last entry.
     */
    private List<Activity> activeActivities = new ArrayList<Activity>();
    /**
     * Starts as SessionPending and is changed only through setState.
     */
    TrackingSessionState state = new SessionPending();
    /**
     * Held weakly, so an observer that is otherwise unreachable can be collected; cleared entries
     * are skipped when notifying but stay in the list.
     */
    private List<WeakReference<SessionEventObserver>> sessionObservers = new ArrayList<WeakReference<SessionEventObserver>>();
    private long lastUpdateTime = -1;
    private NetworkType currentNetwork;
    private NetworkType previousNetwork;
    private long networkChangeTime = -1;
    /**
     * Milliseconds accumulated per NetworkType. It is created and zeroed by resetNetworkInfo,
     * which the first updateNetworkStatus call runs.
     */
    private HashMap<NetworkType, Long> networkTimeMap;
    private long elapsedNetworkTime = -1;
    private JsonObject networkTypeJson;
    private EventPublisher eventPublisher = new EventPublisherImpl();
    private ApplicationEventListener applicationEventListener;

    // ---------------------- Background check ------------------------

    Runnable backgroundCheckRunnable;
    private Handler handler = new Handler(Looper.getMainLooper());
 
    /**
     * Created once and kept, so cancelBackgroundCheck removes the same instance that was posted.
     */
    private Runnable getBackgroundCheckRunnable() {
        if (backgroundCheckRunnable == null) {
            backgroundCheckRunnable = () -> notifyBackgroundedIfEmpty(this);
        }
        return backgroundCheckRunnable;
    }

    /**
     * Removes a pending delayed check and drops the runnable, so the next stop posts a fresh one.
     */
    private void cancelBackgroundCheck() {
        handler.removeCallbacks(backgroundCheckRunnable);
        backgroundCheckRunnable = null;
    }

    /**
     * Returns 0 when the total is zero, so no division happens before any time has accumulated;
     * for example, 30 of 120 gives 25.0.
     */
    private double percentOf(double first, double second) {
        return second == 0 ? 0.0 : (first / second) * 100;
    }

    /**
     * Removes every entry equal to this activity and also any null entries.
     */
    private void removeActivity(Activity activity) {
        Iterator<Activity> iterator = activeActivities.iterator();

        while (iterator.hasNext()) {
            Activity current = iterator.next();

            if (current == activity || current == null) {
                iterator.remove();
            }
        }
    }

    private boolean isTopActivity (Activity activity) {
        Activity topActivity = getTopActivity();
        return topActivity != null && topActivity == activity;
    }

    /**
     * Sums the time for every NetworkType value, then labels each type by its share. For example,
     * WIFI 900 ms, CELLULAR 100 ms and DISABLED 0 give HIGH, LOW and NONE. Every NetworkType value
     * needs an entry in the map, because a missing one makes the unboxing of get throw. Time on
     * the current network since its last change is not counted until the next updateNetworkStatus.
     */
    private JsonObject calculateNetworkUsage() {
        NetworkType[] types = NetworkType.values();
        long totalTime = 0;

        for (NetworkType networkType : types) {
            totalTime += networkTimeMap.get(networkType);
        }
        networkTypeJson = new JsonObject();

        for (NetworkType networkType : types) {
            double perc = percentOf(networkTimeMap.get(networkType), totalTime);
            NetworkUsageLevel networkUsageLevel = toUsageLevel(perc);
            networkTypeJson.addProperty(networkType.toString(), networkUsageLevel.toString());
        }
        return networkTypeJson;
    }

    /**
     * The listener's onPause runs before the session state is told.
     */
    private void notifyAppBackgrounded(SessionStateContext context) {
        if (this.applicationEventListener != null) {
            this.applicationEventListener.onPause();
        }

        state.onAppBackgrounded(context);
    }

    /**
     * Bands on a 0–100 share: below 0.5 is NONE, below 33 LOW, below 67 MED, below 99.5 HIGH, and
     * anything else ALL; for example, 50.0 gives MED.
     */
    private NetworkUsageLevel toUsageLevel (double perc) {
        if (perc < 0.5) {
           return NetworkUsageLevel.NONE;
        } else if (perc < 33) {
           return NetworkUsageLevel.LOW;
        } else if (perc < 67) {
           return NetworkUsageLevel.MED;
        } else if (perc < 99.5) {
           return NetworkUsageLevel.HIGH;
        } else {
            return NetworkUsageLevel.ALL;
        }
    }

    /**
     * Runs from the delayed check and reports backgrounding only if no activity has started in the
     * meantime.
     */
    private void notifyBackgroundedIfEmpty(SessionStateContext context) {
        if (activeActivities.size() == 0) {
            notifyAppBackgrounded(context);
        }
    }

    /**
     * For the first network seen, this starts the clock and zeroes the totals instead of crediting
     * any time.
     */
    private void setInitialNetwork(NetworkType networkType) {
        currentNetwork = networkType;
        networkChangeTime = System.currentTimeMillis();
        resetNetworkInfo();
    }

    /**
     * Adds the elapsed time to the network being left, then restarts the clock for the new one.
     */
    private void accumulateNetworkTime(NetworkType networkType, long elapsedNetworkTime) {
        long accumulated = networkTimeMap.get(networkType);
        networkTimeMap.put(networkType, elapsedNetworkTime + accumulated);
        networkChangeTime = System.currentTimeMillis();
    }

    private boolean isConfigChanging(Activity activity) {
        return activity.isChangingConfigurations();
    }

    private StateManager() {

    }

    private boolean hasNoActivities() {
        return activeActivities.size() == 0;
    }
    
    // ---------------------- Singleton access ------------------------

    public static StateManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the singleton without taking the lock. The new instance starts with empty lists,
     * SessionPending and no network data, and callers that kept the old instance still hold it.
     */
    public static void reset() {
        instance = new StateManager();
    }
   
    // ---------------------- ActivityLifeCycleCallbacks ------------------------

    @Override
    public void activityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void activityDestroyed(Activity activity) {
    }

    @Override
    public void activityPaused(Activity activity) {
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "onActivityPaused (" + activity.toString() + ")");

        // Pause and resume only forward to the state; the activity list changes on start and stop.
        state.onActivityPaused(this);
    }

    @Override
    public void activityResumed(Activity activity) {
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "onActivityResumed (" + activity.toString() + ")");

        // A resume within two seconds of the top activity stopping cancels the pending background
        // check, so no backgrounding is reported.
        cancelBackgroundCheck();
        state.onActivityResumed(this);
    }

    @Override
    public void activitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void activityStarted(Activity activity) {
        activeActivities.add(activity);

        // onResume fires only when this start takes the list from empty to one entry.
        if (activeActivities.size() == 1 && this.applicationEventListener != null) {
            this.applicationEventListener.onResume();
        }

        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "onActivityStarted (" + activity.toString() + ")");

        state.onActivityStarted(this);
    }
    
    @Override
    public void activityStopped(Activity activity) {
        // Checked before removal, because removing the activity would change which entry is on
        // top.
        boolean isTopActivity = isTopActivity(activity);

        removeActivity(activity);
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "onActivityStopped (" + activity.toString() + ")");
 
        if (isTopActivity) {
            // Backgrounding is reported at once when no activity is left and the stop is not a
            // configuration change. If another activity remains, or a configuration change is
            // recreating this one, the list is checked again after 2000 ms. A stop of a non-top
            // activity triggers neither.
            if (hasNoActivities() && !isConfigChanging(activity)) {
                notifyAppBackgrounded(this);
            } else if (isTopActivity) {
                handler.postDelayed(getBackgroundCheckRunnable(), 2000);
            } 
        }
    }

    // ---------------------- Observer Pattern ------------------------

    public void addSessionEventObserver(SessionEventObserver observer) {
        // Removing first keeps a single entry for an observer that is added twice.
        removeSessionEventObserver(observer);
        sessionObservers.add(new WeakReference<SessionEventObserver>(observer));
    }

    /**
     * Drops every observer reference; the activity list, state and network data are kept.
     */
    public void cleanUp() {
        sessionObservers.clear();
    }

    /**
     * Needs a prior updateNetworkStatus call, because currentNetwork is null until then.
     */
    public String getCurrentNetworkType() {
       return currentNetwork.toString();
    }

    /**
     * Recomputes on every call and also stores the result in networkTypeJson.
     */
    public JsonObject getNetworkTypeJSONObject() {
        return calculateNetworkUsage();
    }
    
    @Override
    public TrackingSessionState getState() {
        return state;
    }

    public Activity getTopActivity () {
        if (isApplicationStopped()) {
            return null;
        }

        return activeActivities.get(activeActivities.size() - 1);
    }
    
    public boolean isApplicationStopped() {
        return (activeActivities.size() == 0);
    }
   
    /**
     * Matches by identity and removes only the first matching live entry; returns false when none
     * matches.
     */
    public boolean removeSessionEventObserver(SessionEventObserver observer) {
        Iterator<WeakReference<SessionEventObserver>> iterator = sessionObservers.iterator();

        while (iterator.hasNext()) {
            WeakReference<SessionEventObserver> current = iterator.next();
            
            if (current.get() != null && current.get() == observer) {
                return sessionObservers.remove(current);
            }
        }
        return false;
    }

    /**
     * Sets WIFI, CELLULAR and DISABLED to zero, reusing the map if it already exists.
     */
    public void resetNetworkInfo() {
        if(networkTimeMap == null) {
            networkTimeMap = new HashMap<>();
        }
        networkTimeMap.put(NetworkType.WIFI, 0L);
        networkTimeMap.put(NetworkType.CELLULAR, 0L);
        networkTimeMap.put(NetworkType.DISABLED, 0L);
    }

    @Override
    public void sessionEnded() {
        // Cancelling here stops a check left pending from reporting backgrounding after the
        // session has ended.
        cancelBackgroundCheck();
        this.eventPublisher.publishEvent(new LifecycleEvent(LifecycleEvent.EventType.SESSION_ENDED));
        for (WeakReference<SessionEventObserver> observer : sessionObservers) {
            if (observer.get() != null) {
                observer.get().sessionEnded();
            }
        }
    }
    
    @Override
    public void sessionStarted () { 
        // The event ingestion session id is cleared before the event is published and observers
        // are told of the new session.
        CoreContext.clearEventIngestionSessionId();
        this.eventPublisher.publishEvent(new LifecycleEvent(LifecycleEvent.EventType.SESSION_STARTED));
        for (WeakReference<SessionEventObserver> observer : sessionObservers) {
            if (observer.get() != null) {
                observer.get().sessionStarted();
            }
        }
    }

    public void setApplicationEventListener(ApplicationEventListener applicationEventListener) {
        this.applicationEventListener = applicationEventListener;
    }

    @Override
    public void setState (TrackingSessionState state) { 
        this.state = state;
    }
   
    @Override
    public void updateNetworkStatus(NetworkType networkType) {
        // The first call only records the network. Each later call credits the time since the
        // previous change to the network being left; for example, WIFI at t=1000 then CELLULAR at
        // t=4000 adds 3000 ms to WIFI and restarts the clock near 4000.
        if(currentNetwork == null) {
            setInitialNetwork(networkType);
        } else {
            previousNetwork = currentNetwork;
            currentNetwork = networkType;
            lastUpdateTime = System.currentTimeMillis();
            elapsedNetworkTime = lastUpdateTime - networkChangeTime;
            accumulateNetworkTime(previousNetwork, elapsedNetworkTime);
        }
    }
}
