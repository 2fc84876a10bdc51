/*
 * Changes notification handling so that showing only records local acceptance and logs a
 * survey-requested event. Sending goes through the parent's checks only after accept() has set the
 * base accepted flag.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event
import com.calbeno.xm.sdk.predictive.tracker.network.SurveyEvent
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

internal class DeferredNotificationInviteMode(measureConfigurationInternal: MeasureConfigurationInternal) : NotificationInviteMode(measureConfigurationInternal) {
  override fun onShown(tracker: ITrackerStateContext) {
    setLocalAccepted(true)
    EventLogger.logEvent(SurveyEvent(Event.SurveyEventType.SURVEY_REQUESTED, getMeasure().getURLEncodedSID(), getMeasure().getSurveyStyleType()))
  }

  override fun onCancelled(tracker: ITrackerStateContext) {
    // The parent logs the cancellation and detaches the mode only when there was no local
    // acceptance; the accepted flag is cleared in every case, which blocks later sends.
    super.onCancelled(tracker)
    setAccepted(false)
  }

  override fun onSent(tracker: ITrackerStateContext) {
    if (isAccepted()) {
      super.onSent(tracker)
    }
  }
}
