package com.mitetia.sdk.common.stateTracking;

/**
 * One state of the tracking session; StateManager forwards the activity lifecycle to it.
 */
public interface SessionState {
    void onActivityStarted(StateContext context);

    void onActivityResumed(StateContext context);

    void onActivityPaused(StateContext context);

    void onApplicationStopped(StateContext context);
}
