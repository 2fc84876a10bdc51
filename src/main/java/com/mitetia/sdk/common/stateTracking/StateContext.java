package com.mitetia.sdk.common.stateTracking;

import com.mitetia.sdk.common.utils.NetworkType;

/**
 * What a session state can see and change.
 */
public interface StateContext {
    SessionState getState();

    void setState(SessionState newState);

    void sessionStarted();

    void sessionEnded();

    void updateNetworkStatus(NetworkType newNetworkType);
}
