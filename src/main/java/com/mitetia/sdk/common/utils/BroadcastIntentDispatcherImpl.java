package com.mitetia.sdk.common.utils;

import android.app.Application;

/**
 * Dispatcher bound to the application.
 */
public class BroadcastIntentDispatcherImpl implements BroadcastIntentDispatcher {
    private final Application application;

    public BroadcastIntentDispatcherImpl(Application application) {
        this.application = application;
    }
}
