package com.mitetia.sdk.common.session;

/**
 * Told when a tracking session starts and ends.
 */
public interface SessionEventObserver {
    void sessionStarted();

    void sessionEnded();
}
