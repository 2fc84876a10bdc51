package com.calbeno.xm.sdk.common.ingestionEventLogging.model;

import android.util.Log;

/**
 * An exception the SDK met; handled means it was caught and the SDK went on.
 */
public class ErrorEvent extends BaseEvent {
    public ErrorEvent(Throwable throwable, boolean handled) {
        super("fs_error");
        addProperty("fs_errorName", throwable.getClass().getName());
        addProperty("fs_errorMessage", String.valueOf(throwable.getMessage()));
        addProperty("fs_stackTrace", Log.getStackTraceString(throwable));
        addProperty("fs_handled", handled);
    }
}
