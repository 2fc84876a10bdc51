/*
 * Holds two string-to-string maps, the translations and the default translations. Each is replaced
 * as a whole through its setter, which stores the given map reference itself.
 */
package com.calbeno.xm.sdk.common.configuration;

import java.util.HashMap;
import java.util.Map;

public class ConfigTranslations {
    private Map<String, String> translations;
    private Map<String, String> defaultTranslations;

    public Map<String, String> getTranslations() {
        return translations;
    }

    public Map<String, String> getDefaultTranslations() {
        return defaultTranslations;
    }

    public void setTranslations(Map<String, String> translations) {
        this.translations = translations;
    }

    public void setDefaultTranslations(Map<String, String> defaultTranslations) {
        this.defaultTranslations = defaultTranslations;
    }

    /**
     * Both maps start empty, so the getters return non-null maps until a setter is given null.
     */
    public ConfigTranslations() {
        translations = new HashMap<>();
        defaultTranslations = new HashMap<>();
    }
}
