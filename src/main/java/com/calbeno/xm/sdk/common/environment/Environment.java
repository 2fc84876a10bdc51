package com.calbeno.xm.sdk.common.environment;

import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.storyEngine.enums.Datacenters;

/**
 * This class provides easy access to all environment specific constants.
 * It has envItems loaded based on the env the sdk is built for.
 */
public class Environment {

    public enum EnvTypes {DEV, QA, STAGING, PROD, EU_DEV, EU_QA, EU_STAGING, EU_PROD}

    private ProdEnvironment prodEnvironment;
    private StagingEnvironment stagingEnvironment;
    private QaEnvironment qaEnvironment;
    private DevEnvironment devEnvironment;
    private EuDevEnvironment euDevEnvironment;
    private EuQaEnvironment euQaEnvironment;
    private EuStagingEnvironment euStagingEnvironment;
    private EuProdEnvironment euProdEnvironment;
    private AbstractBaseEnvironment currentEnvironment;
    /**
     * volatile lets the double-checked locking in instance() publish a fully constructed
     * Environment to other threads.
     */
    private static volatile Environment instance; //singleton instance of self
    private static final Object MUTEX = new Object();

    private final String EU_KEY = "EU";

    /**
     * Access to environment properties by the name of the property as a String
     *
     * @param enumKey - the name of the property
     */
    public static String getAsString(AbstractBaseEnvironment.EnvItemTypes enumKey) {
        return Environment.getItem(enumKey, String.class);
    }

    /**
     * Access to environment properties by the name of the property as a Float
     *
     * @param enumKey - the name of the property
     */
    public static Float getAsFloat(AbstractBaseEnvironment.EnvItemTypes enumKey) {
        return Environment.getItem(enumKey, Float.class);
    }

    /**
     * Access to environment properties by the name of the property as a Boolean
     *
     * @param enumKey - the name of the property
     */
    public static Boolean getAsBoolean(AbstractBaseEnvironment.EnvItemTypes enumKey) {
        return Environment.getItem(enumKey, Boolean.class);
    }

    /**
     * Access to environment properties by the name of the property as a Long
     *
     * @param enumKey - the name of the property
     */
    public static Long getAsLong(AbstractBaseEnvironment.EnvItemTypes enumKey) {
        return Environment.getItem(enumKey, Long.class);
    }

    /**
     * Access to environment properties by the name of the property as an Integer
     *
     * @param enumKey - the name of the property
     */
    public static Integer getAsInt(AbstractBaseEnvironment.EnvItemTypes enumKey) {
        return Environment.getItem(enumKey, Integer.class);
    }

    /**
     * Access to environment properties by the name of the property as the given type
     *
     * @param enumKey - the name of the property
     * @param clazz   - the type of the property returned
     */
    public static <T> T getItem(AbstractBaseEnvironment.EnvItemTypes enumKey, Class<T> clazz) {
        // The first call from any thread builds the singleton. Asking with the wrong class throws.
        // For example, getAsLong on CALBENO_MPATHY_SITE_ID, which is an Integer item, throws.
        return Environment.instance().getItemImpl(enumKey, clazz);

    }

    private <T> T getItemImpl(AbstractBaseEnvironment.EnvItemTypes enumKey, Class<T> clazz) {
        return currentEnvironment.getValue(enumKey, clazz);
    }

    /**
     * private constructor that sets the environment to the type
     * of environment the SDK was built for.
     */
    private Environment() {

        prodEnvironment = new ProdEnvironment();
        stagingEnvironment = new StagingEnvironment();
        qaEnvironment = new QaEnvironment();
        devEnvironment = new DevEnvironment();
        euDevEnvironment = new EuDevEnvironment();
        euQaEnvironment = new EuQaEnvironment();
        euStagingEnvironment = new EuStagingEnvironment();
        euProdEnvironment = new EuProdEnvironment();

        setEnvironment(BuildInfo.getEnvType());
    }

    /**
     * Public method that returns the singleton instance of self
     */
    public static Environment instance() {
        // The volatile field is read once, so the common path costs a single volatile read.
        final Environment localInstance = instance;
        if (localInstance == null) {
            synchronized (MUTEX) {
                // Check again under the lock, since another thread may have created the instance
                // after the first check.
                if (instance == null) {
                    instance = new Environment();
                }

                return instance;
            }
        }

        return localInstance;
    }

    /**
     * Maps the current US type to its EU counterpart. When the current type is already EU_*, the
     * default branch leaves it unchanged, so repeated calls are harmless.
     */
    private void setDatacenterEnvironment() {
        switch (getEnvironment()) {
            case DEV:
                currentEnvironment = euDevEnvironment;
                break;

            case QA:
                currentEnvironment = euQaEnvironment;
                break;

            case STAGING:
                currentEnvironment = euStagingEnvironment;
                break;

            case PROD:
                currentEnvironment = euProdEnvironment;
                break;

            default:
                break;

        }
    }

    /**
     * Returns the current environment type as set in the sdk
     */
    public Environment.EnvTypes getEnvironment() {
        return currentEnvironment.getEnvType();
    }

    /**
     * Returns the prefix of the current environment
     */
    public String getPrefix() {
        return currentEnvironment.getPrefix();
    }

    /**
     * Returns the data center region of the current environment
     */
    public String getRegion() {
        return currentEnvironment.getRegion();
    }

    /**
     * Only ever switches toward EU. A null config, a null datacenter, or any value other than "EU"
     * keeps the current environment.
     */
    public void overrideEnvironmentFromConfig(IConfiguration config) {
        if (config == null) {
            return;
        }

        // Calling equals on the constant tolerates a null datacenter from config.
        if (EU_KEY.equals(config.getDatacenter())) {
            setDatacenterEnvironment();
        }
    }

    /**
     * Sets the environment programmatically.
     */
    public void setEnvironment(EnvTypes envType) {

        // The EU choice here comes from CoreContext at call time, not from any configuration
        // object.
        boolean isDatacenterEu = (CoreContext.getDatacenter() == Datacenters.EU);

        // Only DEV, QA, STAGING and PROD are handled. Passing an EU_* type leaves
        // currentEnvironment as it was.
        switch (envType) {
            case DEV:
                currentEnvironment = (isDatacenterEu ? euDevEnvironment : devEnvironment);
                break;
            case QA:
                currentEnvironment = (isDatacenterEu ? euQaEnvironment : qaEnvironment);
                break;
            case STAGING:
                currentEnvironment = (isDatacenterEu ? euStagingEnvironment : stagingEnvironment);
                break;
            case PROD:
                currentEnvironment = (isDatacenterEu ? euProdEnvironment : prodEnvironment);
                break;
            default:
                break;

        }
    }
}
