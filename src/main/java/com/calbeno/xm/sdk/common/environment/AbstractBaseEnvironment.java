/*
 * Base class for per-environment settings. Each subclass fills envItems with a table of values
 * keyed by EnvItemTypes, and getValue reads from that table after checking the requested class
 * against the class each key declares. Subclasses also report their environment type, region and
 * prefix. The constants here are shared defaults that subclass tables reuse.
 */
package com.calbeno.xm.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBaseEnvironment {

    static final String PROTOCOL                = "https";//maps to CALBENO_SDK_DBA_SERVICE_PROTOCOL

    static final String TEXT_PLAIN_CONTENT_TYPE = "text/plain";//maps to CALBENO_SDK_DBA_EVENT_CONTENT_TYPE

    /**
     * Boxed as Integer so it matches the declared class of CALBENO_SDK_DBA_JSON_VERSION.
     */
    static final Integer DEFAULT_JSON_VERSION   = 1;

    /**
     * Boxed as Float so it matches the declared class of CALBENO_SDK_DBA_STORAGE_LIMIT.
     */
    static final Float DEFAULT_STORAGE_LIMIT = 80.0f;


    /**
     * Starts as an empty map. Subclass constructors replace this reference with their static
     * table, so all instances of one class read the same map.
     */
    Map<EnvItemTypes, Object> envItems          = new HashMap<>();


    /**
     * Each constant records the boxed class its value must have. A table entry has to be stored as
     * exactly that class, for example 200000L as a Long for CALBENO_DB_OVERFLOW_LIMIT; otherwise
     * the cast in getValue fails.
     */
    public enum EnvItemTypes {
        CALBENO_SDK_VERSION(String.class),
        CALBENO_SDK_ENV(String.class),
        CALBENO_SDK_IS_DEV_BUILD(Boolean.class),
        CALBENO_SDK_IS_RELEASE_BUILD(Boolean.class),
        CALBENO_EVENT_LOGGING_URL(String.class),
        CALBENO_DB_OVERFLOW_LIMIT(Long.class),
        CALBENO_SHOULD_ENABLE_GZIP(Boolean.class),
        CALBENO_MPATHY_SITE_ID(Integer.class),
        CALBENO_SDK_PREDICTIVE_CONTACT_SERVICE(String.class),
        CALBENO_SDK_PREDICTIVE_SURVEY_URL_BASE(String.class),
        CALBENO_SDK_PREDICTIVE_SURVEY_URL_BASE_MODERN(String.class),
        CALBENO_SDK_DBA_BLACKLIST_ENABLED(Boolean.class),
        CALBENO_SDK_DBA_SERVICE_PROTOCOL(String.class),
        CALBENO_SDK_DBA_BASE_URL(String.class),
        CALBENO_SDK_DBA_JSON_VERSION(Integer.class),
        CALBENO_SDK_DBA_STORAGE_LIMIT(Float.class),
        CALBENO_SDK_DBA_FREE_SPACE_LIMIT(Float.class),
        CALBENO_SDK_DBA_EVENT_CONTENT_TYPE(String.class),
        CALBENO_HOOVER_SOCKET_ENDPOINT(String.class),
        CALBENO_HOOVER_VIDEO_UPLOAD_URL(String.class),
        CALBENO_DIAGNOSTIC_LOGGING_URL(String.class),
        CALBENO_HOOVER_SESSION_TIMEOUT_IN_MINUTES(Integer.class),
        CALBENO_SDK_DIGITAL_SERVICE_URL_BASE(String.class),
        CALBENO_SDK_DIGITAL_SURVEY_URL_BASE(String.class),
        CALBENO_SDK_FCP_URL(String.class),
        CALBENO_SDK_CONFIGURATOR_URL(String.class),


        ;

        private Class classType = null;

        EnvItemTypes(Class<?> classType) {
            this.classType = classType;
        }

        public Class getClassType() {
            return classType;
        }
    };

    /**
     * The class check is by identity. Asking for Integer.class on a Long item throws, and asking
     * for int.class on an Integer item throws too. A key that is absent, or mapped to null,
     * returns null rather than throwing.
     */
    public <T> T getValue(EnvItemTypes item, Class<T> classType)
                                    throws IllegalArgumentException {
        if (item.getClassType() != classType) {
            throw new IllegalArgumentException("Incorrect object class type.");
        } else {
            if (envItems.get(item) != null) {
                // Throws ClassCastException if the stored object is not an instance of the class
                // the key declares.
                return classType.cast(envItems.get(item));
            }
        }

        return null;
    }

    public abstract Environment.EnvTypes getEnvType();

    public abstract String getRegion();

    public abstract String getPrefix();
}
