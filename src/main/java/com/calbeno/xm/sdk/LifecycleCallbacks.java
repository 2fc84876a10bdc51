package com.calbeno.xm.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.events.InternalLifecycleObserverSync;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's view of the activity lifecycle: keeps the current activity in CoreContext and hands
 * every callback to the registered observers.
 */
class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final List<InternalLifecycleObserverSync> observers = new CopyOnWriteArrayList<>();

    static void registerActivityLifecycleCallbacks(InternalLifecycleObserverSync observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CoreContext.getInstance().setCurrentActivity(activity);
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (CoreContext.getInstance().getCurrentActivity() == activity) {
            CoreContext.getInstance().setCurrentActivity(null);
        }
        for (InternalLifecycleObserverSync observer : observers) {
            observer.activityDestroyed(activity);
        }
    }
}
