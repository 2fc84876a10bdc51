package com.calbeno.xm.sdk.common.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread on which the SDK's start-up work runs in submission order.
 */
public class SequentialExecution {
    private static ExecutorService globalSequentialExecutor;

    public static synchronized ExecutorService getGlobalSequentialExecutor() {
        if (globalSequentialExecutor == null) {
            globalSequentialExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "CalbenoSequential");
                thread.setDaemon(true);
                return thread;
            });
        }
        return globalSequentialExecutor;
    }
}
