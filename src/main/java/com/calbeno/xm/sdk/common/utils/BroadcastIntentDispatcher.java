package com.calbeno.xm.sdk.common.utils;

import android.content.Intent;

/**
 * Sends the SDK's broadcasts to the app.
 */
public interface BroadcastIntentDispatcher {
    void dispatch(Intent intent);
}
