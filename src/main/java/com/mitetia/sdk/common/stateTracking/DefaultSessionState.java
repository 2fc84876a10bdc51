package com.mitetia.sdk.common.stateTracking;

/**
 * A session starts when an activity starts while none is running, and ends when the application
 * stops.
 */
public class DefaultSessionState implements SessionState {
    private boolean inSession;

    @Override
    public void onActivityStarted(StateContext context) {
        if (!inSession) {
            inSession = true;
            context.sessionStarted();
        }
    }

    @Override
    public void onActivityResumed(StateContext context) {
    }

    @Override
    public void onActivityPaused(StateContext context) {
    }

    @Override
    public void onApplicationStopped(StateContext context) {
        if (inSession) {
            inSession = false;
            context.sessionEnded();
        }
    }
}
