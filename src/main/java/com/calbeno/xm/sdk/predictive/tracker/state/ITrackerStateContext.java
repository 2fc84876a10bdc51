package com.calbeno.xm.sdk.predictive.tracker.state;

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.rulesEngine.tracking.RulesEngineTrackerState;

import java.util.Date;

/**
 * What an invite mode records and starts through the tracker.
 */
public interface ITrackerStateContext {
    void acceptInvitation(MeasureConfigurationInternal measure);

    void declineInvitation(MeasureConfigurationInternal measure);

    void abortSurvey(MeasureConfigurationInternal measure);

    void completeSurvey(MeasureConfigurationInternal measure);

    void launchSurvey(MeasureConfigurationInternal measure);

    void sendLocalNotification(MeasureConfigurationInternal measure);

    void sendLocalInviteNotification(MeasureConfigurationInternal measure);

    void refreshPendingIntents(RulesEngineTrackerState trackerState);

    void setDeclineDate(Date date);

    void setExitNotificationDate(Date date);
}
