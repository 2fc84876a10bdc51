package com.calbeno.xm.sdk.predictive.tracker;

import android.app.Notification;

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;

/**
 * Posts the invite and survey notifications.
 */
public interface NotificationService {
    Notification buildNotification(String title, String message, String bigText, int icon, MeasureConfigurationInternal configuration, String deleteAction);

    Class<?> getNotificationWorkerClass(MeasureConfigurationInternal configuration);

    boolean hasNotificationFired();

    void notifyInApp(String title, String message, String bigText, MeasureConfigurationInternal configuration, String iconDrawableName);

    void notifyInAppWithDeleteIntent(String title, String message, String bigText, MeasureConfigurationInternal configuration, String iconDrawableName, String deleteAction);
}
