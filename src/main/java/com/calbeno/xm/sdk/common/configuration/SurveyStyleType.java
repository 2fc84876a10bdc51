package com.calbeno.xm.sdk.common.configuration;

/**
 * The look of the survey page: the legacy one or the modern one.
 */
public enum SurveyStyleType {
    LEGACY,
    MODERN;

    /**
     * "modern" in any case gives MODERN; anything else, blank included, is LEGACY.
     */
    public static SurveyStyleType getStyleForString(String style) {
        return "modern".equalsIgnoreCase(style) ? MODERN : LEGACY;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
