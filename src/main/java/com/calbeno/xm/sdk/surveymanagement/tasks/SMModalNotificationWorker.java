package com.calbeno.xm.sdk.surveymanagement.tasks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.predictive.tracker.NotificationWorker;
import com.calbeno.xm.sdk.surveymanagement.configuration.SMSurveyConfigurationInternal;

/**
 * Posts a scheduled notification of a Survey Management survey shown as a modal.
 */
public class SMModalNotificationWorker extends NotificationWorker {
    public SMModalNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected Class<? extends MeasureConfigurationInternal> getMeasureConfigurationClass() {
        return SMSurveyConfigurationInternal.class;
    }
}
