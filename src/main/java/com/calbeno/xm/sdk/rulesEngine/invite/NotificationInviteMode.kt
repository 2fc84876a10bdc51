/*
 * Drives an invite delivered as a local notification. Sending and refreshing are gated by
 * checkOperation, and showing the notification counts as local acceptance and logs ingestion
 * events. Cancellation is reported only when there has been no local acceptance. The localAccepted
 * flag is separate from the base accepted flag, and it is what blocks further sends and refreshes.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.network.SurveyEvent
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

import java.util.Date

internal open class NotificationInviteMode(measureConfigurationInternal: MeasureConfigurationInternal) : BaseInviteMode(measureConfigurationInternal) {
  private var localAccepted = false

  override fun refresh(tracker: ITrackerStateContext) {
    if (!checkOperation("refresh")) {
      return
    }
    val trackingContext = TrackingContext.getInstance()
    tracker.refreshPendingIntents(trackingContext.getTrackerState())
    setLaunched(true)
  }

  fun setLocalAccepted(localAccepted: Boolean) {
    this.localAccepted = localAccepted
  }

  /**
   * Returns false and logs a reason when the notification was already locally accepted or the
   * notification service reports that it fired. For example, "send" after local acceptance logs
   * "Could not send local notification. Reason: local notification accepted".
   */
  private fun checkOperation(operation: String): Boolean {
    var logMsg: String = ""
    if (this.localAccepted) {
      logMsg = " local notification. Reason: local notification accepted"
    } else if (TrackingContext.getInstance().getNotificationService().hasNotificationFired()) {
      logMsg = " local notification. Reason: notification has fired already"
    } else {
      return true
    }

    Logging.log(Logging.LogLevel.INFO, LogTags.LOCAL_NOTIFICATION, "[BaseNotificationInviteMode] Could not " + operation + logMsg)
    return false
  }

  override fun accept(tracker: ITrackerStateContext) {
    // Reports acceptance once per instance; unlike the base version, it does not detach the mode
    // from the tracker state.
    if (!isAccepted()) {
      setAccepted(true)
      tracker.acceptInvitation(getMeasure())
    }
  }

  override fun onShown(tracker: ITrackerStateContext) {
    localAccepted = true
    // This acceptance is not guarded by the accepted flag, so it is reported on every show.
    tracker.acceptInvitation(getMeasure())
    val notificationType = TrackingContext.getInstance().getCurrentConfiguration().getNotificationType().toString()
    EventLogger.logEvent(
      SurveyEvent(Event.SurveyEventType.INVITE_ACCEPTED, getMeasure().getURLEncodedSID(), getMeasure().getSurveyStyleType()).addProperty("fs_notificationType", notificationType))
    EventLogger.logEvent(
      SurveyEvent(Event.SurveyEventType.SURVEY_REQUESTED, getMeasure().getURLEncodedSID(), getMeasure().getSurveyStyleType()))
    EventLogger.logEvent(
      SurveyEvent(Event.SurveyEventType.NOTIFICATION_SURVEY_SHOWN, getMeasure().getURLEncodedSID(), getMeasure().getSurveyStyleType()))
  }

  override fun onCancelled(tracker: ITrackerStateContext) {
    if (!localAccepted) {
      EventLogger.logEvent(Event(Event.SurveyEventType.PENDING_INVITE_CANCELLED))
      cleanupTrackerState()
    }
  }

  fun isLocalAccepted(): Boolean {
    return localAccepted
  }

  override fun onSent(tracker: ITrackerStateContext) {
    if (!checkOperation("send")) {
      return
    }
    tracker.sendLocalNotification(getMeasure())
    tracker.setExitNotificationDate(Date())
    // Launched is cleared after a send and set again by refresh.
    setLaunched(false)
  }
}
