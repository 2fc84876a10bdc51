package com.calbeno.xm.sdk.common.stateTracking;

/**
 * One state of the session; the state manager hands it the activity lifecycle.
 */
public interface TrackingSessionState {
    void onActivityStarted(SessionStateContext context);

    void onActivityResumed(SessionStateContext context);

    void onActivityPaused(SessionStateContext context);

    void onAppBackgrounded(SessionStateContext context);
}
