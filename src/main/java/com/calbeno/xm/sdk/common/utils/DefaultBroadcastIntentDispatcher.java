package com.calbeno.xm.sdk.common.utils;

import android.app.Application;
import android.content.Intent;

/**
 * Broadcasts within the app's own package only.
 */
public class DefaultBroadcastIntentDispatcher implements BroadcastIntentDispatcher {
    private final Application application;

    public DefaultBroadcastIntentDispatcher(Application application) {
        this.application = application;
    }

    @Override
    public void dispatch(Intent intent) {
        if (application == null) {
            return;
        }
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }
}
