package com.calbeno.xm.sdk.predictive.tracker.network;

import com.calbeno.xm.sdk.common.configuration.SurveyStyleType;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;

/**
 * An event about one survey: its id and style go with it.
 */
public class SurveyEvent extends Event {
    public SurveyEvent(SurveyEventType type, String surveyId, SurveyStyleType surveyStyle) {
        super(type);
        addProperty("fs_surveyId", surveyId);
        addProperty("fs_surveyStyle", String.valueOf(surveyStyle));
    }
}
