package com.calbeno.xm.sdk.common.stateTracking;

import com.calbeno.xm.sdk.common.utils.NetworkType;

/**
 * What a session state sees of, and changes in, the state manager.
 */
public interface SessionStateContext {
    TrackingSessionState getState();

    void setState(TrackingSessionState state);

    void sessionStarted();

    void sessionEnded();

    void updateNetworkStatus(NetworkType networkType);
}
