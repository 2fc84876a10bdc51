package com.calbeno.xm.sdk.surveymanagement.util;

import android.app.Application;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;

/**
 * Sampling of the Survey Management surveys.
 */
public class SMUserSamplingSelection extends UserSamplingSelection {
    public SMUserSamplingSelection(Application application, IConfiguration configuration) {
        super(application, configuration);
    }
}
