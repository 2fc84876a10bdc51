package com.mitetia.sdk.common.environment;

import java.util.HashMap;
import java.util.Map;

/**
 * One key set per environment. Each key declares the class of its value, and a lookup must ask
 * for exactly that class.
 */
public abstract class EnvironmentKeys {

    public enum EnvironmentKey {
        FORESEE_SDK_VERSION(String.class),
        FORESEE_SDK_ENV(String.class),
        FORESEE_SDK_IS_DEV_BUILD(Boolean.class),
        FORESEE_SDK_IS_RELEASE_BUILD(Boolean.class),
        FORESEE_SDK_REPLAY_BLACKLIST_ENABLED(Boolean.class),
        FORESEE_SDK_REPLAY_SERVICE_PROTOCOL(String.class),
        FORESEE_SDK_REPLAY_BASE_URL(String.class),
        FORESEE_SDK_REPLAY_JSON_VERSION(Integer.class),
        FORESEE_SDK_REPLAY_STORAGE_LIMIT(Float.class),
        FORESEE_SDK_REPLAY_FREE_SPACE_LIMIT(Float.class),
        FORESEE_SDK_REPLAY_EVENT_CONTENT_TYPE(String.class);

        private final Class<?> classType;

        EnvironmentKey(Class<?> classType) {
            this.classType = classType;
        }

        public Class<?> getClassType() {
            return classType;
        }
    }

    protected Map<EnvironmentKey, Object> items = new HashMap<>();

    /**
     * Returns null when this set holds no value for the key.
     */
    public <T> T getItem(EnvironmentKey key, Class<T> type) {
        if (key.getClassType() != type) {
            throw new IllegalArgumentException("Incorrect object class type.");
        }
        return type.cast(items.get(key));
    }

    public abstract Environment.EnvTypes getType();
}
