package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums;

/**
 * Events exchanged with the web SDK; value() is the name sent on the wire.
 */
public enum SdkEventType {
    SDKReady,
    CustomParameter,
    InviteShown,
    InviteAccepted,
    InviteDeclined,
    SurveyShown,
    SurveyCompleted,
    Unknown;

    public String value() {
        return name();
    }
}
