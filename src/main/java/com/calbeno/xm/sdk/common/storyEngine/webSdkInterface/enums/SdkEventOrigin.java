package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums;

/**
 * Which side raised an event: this SDK or the web SDK in a web view.
 */
public enum SdkEventOrigin {
    Undefined,
    MobSdk,
    WebSdk
}
