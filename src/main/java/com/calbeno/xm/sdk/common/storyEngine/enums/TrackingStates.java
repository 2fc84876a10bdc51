package com.calbeno.xm.sdk.common.storyEngine.enums;

/**
 * Where the tracker stands with the respondent.
 */
public enum TrackingStates {
    TRACKING,
    INVITED,
    EXIT_SURVEY_INVITED,
    CONTACT_INVITED,
    SURVEY_ACCEPTED,
    SURVEY_DECLINED,
    SURVEY_COMPLETED,
    SURVEY_ABORTED,
    RULES_ENGINE_TRACKING
}
