package com.calbeno.xm.sdk.predictive.tracker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calbeno.xm.sdk.common.configuration.Configuration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;

/**
 * Posts a notification scheduled for later: its text, icon and measure come in the work's input
 * data.
 */
public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The class the measure is read back as.
     */
    protected Class<? extends MeasureConfigurationInternal> getMeasureConfigurationClass() {
        return MeasureConfigurationInternal.class;
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        NotificationService service = TrackingContext.getInstance().getNotificationService();
        if (service == null) {
            return Result.failure();
        }
        MeasureConfigurationInternal measure = Configuration.gson.fromJson(data.getString("MEASURE_CONFIGURATION"), getMeasureConfigurationClass());
        Notification notification = service.buildNotification(
                data.getString("TITLE"),
                data.getString("MESSAGE"),
                data.getString("BIG_TEXT"),
                data.getInt("ICON_ID", 0),
                measure,
                data.getString("ACTION"));
        if (notification == null) {
            return Result.failure();
        }
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(data.getInt("NOTIFICATION_ID", 0), notification);
        return Result.success();
    }
}
