package com.calbeno.xm.sdk.internal;

import android.app.Application;

import com.calbeno.xm.sdk.StoryEngine;
import com.calbeno.xm.sdk.SurveyManagement;
import com.calbeno.xm.sdk.common.configuration.Configuration;
import com.calbeno.xm.sdk.common.configuration.ConfigurationStub;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.product.Product;
import com.calbeno.xm.sdk.common.threading.SequentialExecution;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of Core and the products. Holds the configuration in use, the registered products and the
 * calls made before the SDK started, which run in order on the sequential executor once it has.
 */
public abstract class BaseProduct implements Product {

    /**
     * The configuration in use: a stub until a real configuration has been applied.
     */
    protected static IConfiguration config;

    protected static final List<Product> productList = new ArrayList<>();

    private static final List<Runnable> unsubmittedRunnableQueue = new ArrayList<>();

    private static boolean disabled;

    /**
     * Registers the products once: the Story Engine and Survey Management.
     */
    public static synchronized void addProducts() {
        if (productList.isEmpty()) {
            productList.add(new StoryEngine());
            productList.add(new SurveyManagement());
        }
    }

    /**
     * Started once a real configuration (not the stub) is in use and the SDK is not disabled.
     */
    public static boolean isCoreStarted() {
        return !disabled && config != null && !(config instanceof ConfigurationStub);
    }

    /**
     * The products stay registered but start disabled: no queued call runs.
     */
    public static void disable() {
        disabled = true;
    }

    /**
     * The configuration in use, or null while none is a full Configuration.
     */
    public static Configuration getSDKConfiguration() {
        return config instanceof Configuration ? (Configuration) config : null;
    }

    public static void submitRunnableOrAddToQueueIfSdkNotStarted(Runnable runnable) {
        synchronized (unsubmittedRunnableQueue) {
            if (!isCoreStarted()) {
                unsubmittedRunnableQueue.add(runnable);
                return;
            }
        }
        SequentialExecution.getGlobalSequentialExecutor().submit(runnable);
    }

    public static void submitUnsubmittedRunnableQueue() {
        synchronized (unsubmittedRunnableQueue) {
            for (Runnable runnable : unsubmittedRunnableQueue) {
                SequentialExecution.getGlobalSequentialExecutor().submit(runnable);
            }
            unsubmittedRunnableQueue.clear();
        }
    }

    public static void clearUnsubmittedRunnableQueue() {
        synchronized (unsubmittedRunnableQueue) {
            unsubmittedRunnableQueue.clear();
        }
    }

    /**
     * Called before a configuration is applied; false keeps this product from taking it.
     */
    public abstract boolean validateConfig(String json);

    public abstract boolean prepareProduct(Application application, IConfiguration configuration);

    public abstract void completeProductInitialization(Application application, IConfiguration oldConfig, IConfiguration newConfig);

    public abstract void logFeatures(Application application, IConfiguration configuration);

    public abstract void resetProductState();

    public abstract void initStubInstance();

    @Override
    public boolean getIsStarted() {
        return isCoreStarted();
    }

    @Override
    public void stopProduct() {
    }
}
