package com.calbeno.xm.sdk.common.exception;

import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;

/**
 * Records an uncaught exception as an error event, then hands it to the handler that was in place
 * before, so the app crashes as it would have.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static UncaughtExceptionHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    private UncaughtExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized UncaughtExceptionHandler getInstance() {
        if (instance == null) {
            instance = new UncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            EventLogger.logEvent(new ErrorEvent(throwable, false));
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
