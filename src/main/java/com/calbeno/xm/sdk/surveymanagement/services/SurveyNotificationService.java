/*
 * Notification service that opens survey-management activities. It picks the modal activity when
 * the configuration's presentation mode is MODAL and the full-screen activity for every other
 * mode. It wraps that class in an explicit Intent that the base service builds on.
 */
package com.calbeno.xm.sdk.surveymanagement.services;

import android.content.Context;
import android.content.Intent;

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.storyEngine.enums.PresentationModes;
import com.calbeno.xm.sdk.common.utils.StringsProvider;
import com.calbeno.xm.sdk.predictive.tracker.services.NotificationServiceImpl;
import com.calbeno.xm.sdk.surveymanagement.survey.SMFullScreenActivity;
import com.calbeno.xm.sdk.surveymanagement.survey.SMModalActivity;

public class SurveyNotificationService extends NotificationServiceImpl
{
    public SurveyNotificationService(Context context, StringsProvider stringsProvider)
    {
        super(context, stringsProvider);
    }

    /**
     * Returns the Survey Management activity to launch for the configured presentation mode.
     */
    public Class<?> createActivityPendingIntent(MeasureConfigurationInternal config) {
        Class<?> activityClass;
        // Every mode other than MODAL falls through to the full-screen activity.
        if (config.getPresentationMode().equals(PresentationModes.MODAL)) {
            activityClass = SMModalActivity.class;
        } else {
            activityClass = SMFullScreenActivity.class;
        }
        return activityClass;
    }

    @Override
    public Intent createBaseIntent(Context context, MeasureConfigurationInternal config)
    {
        Class<?> activityClass = createActivityPendingIntent(config);
        // An explicit intent, so the chosen activity class is launched directly.
        return new Intent(context, activityClass);
    }
}
