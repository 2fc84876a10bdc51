package com.calbeno.xm.sdk.common.session;

/**
 * Told when a session starts and ends.
 */
public interface SessionEventObserver {
    void sessionStarted();

    void sessionEnded();
}
