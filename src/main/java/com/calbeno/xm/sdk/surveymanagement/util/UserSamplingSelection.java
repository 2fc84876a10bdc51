package com.calbeno.xm.sdk.surveymanagement.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;

import java.util.Random;

/**
 * Decides whether this user is in a sampling rate's pool: the user draws a number from 0 to 99
 * once, kept on the device, and is in the pool of every rate above it. With the pooling check
 * skipped, every user is in.
 */
public class UserSamplingSelection {
    private static final String PREFS_NAME = "com.calbeno.xm.sdk.sampling";
    private static final String USER_VALUE_KEY = "userSamplingValue";

    private final Application application;
    private final IConfiguration configuration;

    public UserSamplingSelection(Application application, IConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    public boolean checkIsUserEnabledState(int samplingRate) {
        if (Boolean.TRUE.equals(configuration.shouldSkipPoolingCheck())) {
            return true;
        }
        return userValue() < samplingRate;
    }

    public boolean checkIsUserEnabled(MeasureConfigurationInternal measure) {
        return checkIsUserEnabledState(measure.getSamplingRate());
    }

    private int userValue() {
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int value = prefs.getInt(USER_VALUE_KEY, -1);
        if (value < 0) {
            value = new Random().nextInt(100);
            prefs.edit().putInt(USER_VALUE_KEY, value).apply();
        }
        return value;
    }
}
