package com.calbeno.xm.sdk.common.configuration;

import android.app.Application;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Public wrapper over a MeasureConfigurationInternal. Every getter delegates to it, so a null
 * internal configuration makes the getters throw. Only setContext and toString check for null.
 */
public class MeasureConfiguration implements Serializable {

    private MeasureConfigurationInternal internalConfiguration;

    public MeasureConfiguration(MeasureConfigurationInternal optInConfig) {
        this.internalConfiguration = optInConfig;
    }

    /** Returns all of the criteria contained within this survey's
     *  eligibility definition.
     */
    public ArrayList<MeasureConfiguration> getCombinedCriteria() {
        // The list is new on each call, but each wrapper holds the same internal criterion object
        // as the source list.
        ArrayList<MeasureConfiguration> criteria = new ArrayList<>();
        ArrayList<MeasureConfigurationInternal> internals = internalConfiguration.getCombinedCriteria();
        for(MeasureConfigurationInternal item : internals) {
            criteria.add(new MeasureConfiguration(item));
        }
        return criteria;
    }

    /** The maximum days since first launch criteria for this survey */
    public int getDaysSinceFirstLaunchCriteria() {
        // Integer.MAX_VALUE (MeasureConfigurationInternal.DISABLED) is the default and means no
        // limit was configured.
        return internalConfiguration.getMaxDaysSinceFirstLaunch();
    }

    /** The maximum days since last launch criteria for this survey */
    public int getDaysSinceLastLaunchCriteria() {
        return internalConfiguration.getMaxDaysSinceLastLaunch();
    }

    /** The maximum launch count criteria for this survey */
    public int getLaunchCountCriteria() {
        return  internalConfiguration.getMaxLaunchCount();
    }

    /**
     * Retrieve the name of this measure configuration
     */
    public String getName() {
        return internalConfiguration.getName();
    }

    /**
     * Retrieve the maximum number of page views from this measure's
     * eligibility criteria
     */
    public int getPageViewsCriteria() {
        return internalConfiguration.getMaxPageViews();
    }

    /**
     * @return The significant event criteria specific to this survey
     */
    public Map<String, Integer> getSignificantEventThresholds() {
        return internalConfiguration.getSignificantEventThresholds();
    }

    /**
     * Retrieve the supplied survey ID string. In the case of localized IDs, this
     * will return the localized ID that corresponds to the device locale, or the
     * default ID if no match was found.
     */
    public String getSurveyId() {
        // The result depends on the device locale, so it can change between calls if the locale
        // changes.
        return internalConfiguration.getLocalizedOrDefaultSurveyId();
    }

    /**
     * Retrieve the desired style for this measure. If none was supplied in the
     * configuration, the string will be empty
     */
    public String getSurveyStyle() {
        return internalConfiguration.getSurveyStyle();
    }

    /**
     * Retrieve the desired survey type for this measure. If none was supplied in
     * the configuration, the string will be empty
     */
    public String getSurveyType() {
        return internalConfiguration.getSurveyType();
    }

    /**
     * Retrieve the URL from the supplied configuration
     */
    public String getUrl() {
        return internalConfiguration.getUrl();
    }

    /**
     * The context is used for the locale lookup behind getSurveyId and for the notification type
     * fallback.
     */
    public void setContext(Application appContext) {
        if (internalConfiguration != null) internalConfiguration.setContext(appContext);
    }

    @Override
    public String toString() {
        if (internalConfiguration != null) {
            return internalConfiguration.toString();
        }
        return "[measure configuration unavailable]";
    }


}
