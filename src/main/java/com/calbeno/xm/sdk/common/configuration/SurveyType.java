package com.calbeno.xm.sdk.common.configuration;

/**
 * The product a survey belongs to; stored in a measure by its name.
 */
public enum SurveyType {
    PREDICTIVE,
    SURVEY_MANAGEMENT;

    /**
     * Matches the name ignoring case; anything else is PREDICTIVE.
     */
    public static SurveyType getTypeForString(String type) {
        for (SurveyType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return PREDICTIVE;
    }
}
