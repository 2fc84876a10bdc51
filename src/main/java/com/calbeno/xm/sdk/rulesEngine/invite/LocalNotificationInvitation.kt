/*
 * Sends a local invite notification for the measure when the invite is sent, unless a local
 * notification was already accepted. After sending, it records the exit-notification time on the
 * tracker and clears the launched flag.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.Logging.LogLevel
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext
import java.util.Date

/**
 * LocalNotificationInvitation manages the middleman state where we issue a local notification to invite the user to take a survey
 */
internal class LocalNotificationInvitation(measureConfigurationInternal: MeasureConfigurationInternal) : NotificationInviteMode(measureConfigurationInternal) {

    override fun onSent(tracker: ITrackerStateContext) {
        // When a local notification was already accepted, nothing is sent, and the exit date and
        // launched flag keep their previous values.
        if (!canSendLocalNotification()) return

        tracker.sendLocalInviteNotification(getMeasure())
        // The current time stored here marks when the notification went out.
        tracker.setExitNotificationDate(Date())
        setLaunched(false)
    }

    private fun canSendLocalNotification(): Boolean {
        if (isLocalAccepted()) {
            Logging.log(LogLevel.INFO, LogTags.LOCAL_NOTIFICATION, "[RulesEngineNotificationInvitationMode] Could not send local notification. Reason: local notification accepted")

            return false
        }
        return true
    }
}
