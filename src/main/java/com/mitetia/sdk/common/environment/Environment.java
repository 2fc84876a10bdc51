/*
 * Gives process-wide access to environment-specific settings through a lazily created singleton.
 * The static getAs methods all go through getItem, which fetches the instance and asks the
 * currently selected EnvironmentKeys object for the key's value as the requested type. The active
 * set starts from SdkConfig.environmentType when the instance is built. setEnvironment can swap it
 * later, after which every lookup reads from the new set.
 */
package com.mitetia.sdk.common.environment;

import com.mitetia.sdk.core.SdkConfig;

public class Environment {
    public enum EnvTypes {
        Dev,
        Qa,
        Staging,
        Prod
    }

    // Singleton Stuff
    private static volatile Environment instance;
    /**
     * This lock object is used only while creating the instance.
     */
    private static final Object mutex = new Object();

    // Members
    private ProdEnvironment prodEnvironment = new ProdEnvironment();
    private StagingEnvironment stagingEnvironment = new StagingEnvironment();
    private QaEnvironment qaEnvironment = new QaEnvironment();
    private DevEnvironment devEnvironment = new DevEnvironment();

    /**
     * Points at one of the four objects above. Lookups reflect whichever of the constructor or
     * setEnvironment ran last.
     */
    private EnvironmentKeys currentEnvironment;

    private Environment() {
        switch (SdkConfig.environmentType) {
            case Dev: currentEnvironment = devEnvironment; break;
            case Qa: currentEnvironment = qaEnvironment; break;
            case Staging: currentEnvironment = stagingEnvironment; break;
            case Prod: currentEnvironment = prodEnvironment; break;
        }
    }

    public static Boolean getAsBoolean(EnvironmentKeys.EnvironmentKey key) {
        return getItem(key, Boolean.class);
    }

    public static Float getAsFloat(EnvironmentKeys.EnvironmentKey key) {
        return getItem(key, Float.class);
    }

    public static Integer getAsInt(EnvironmentKeys.EnvironmentKey key) {
        return getItem(key, Integer.class);
    }

    public static Long getAsLong(EnvironmentKeys.EnvironmentKey key) {
        return getItem(key, Long.class);
    }

    public static String getAsString(EnvironmentKeys.EnvironmentKey key) {
        return getItem(key, String.class);
    }

    public static <T> T getItem(EnvironmentKeys.EnvironmentKey key, Class<T> type) {
        return instance().getItemImpl(key, type);
    }

    private <T> T getItemImpl(EnvironmentKeys.EnvironmentKey key, Class<T> type) {
        return currentEnvironment.getItem(key, type);
    }


    // SINGLETON
    public static Environment instance() {
        // Reads the volatile field once into a local and takes the lock only when that local is
        // null. It checks again inside the lock so that concurrent first callers still create a
        // single Environment.
        Environment localInstance = instance;
        if (localInstance == null) {
            synchronized (mutex) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new Environment();
                }
            }
        }
        return localInstance;
    }

    // METHODS

    public EnvTypes getEnvironment() {
        return currentEnvironment.getType();
    }

    /**
     * Only changes which prebuilt set is active. The other sets keep their objects, so switching
     * back reuses them.
     */
    public void setEnvironment(EnvTypes environment) {
        switch (environment) {
            case Dev: currentEnvironment = devEnvironment; break;
            case Qa: currentEnvironment = qaEnvironment; break;
            case Staging: currentEnvironment = stagingEnvironment; break;
            case Prod: currentEnvironment = prodEnvironment; break;
        }
    }
}
