/*
 * Sends a local invite notification in place of the parent's local notification. The send is
 * skipped only once the notification was locally accepted, and unlike the parent it does not check
 * whether a notification has already fired.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

import java.util.Date

internal class LocalNotificationInviteMode(measureConfigurationInternal: MeasureConfigurationInternal) : NotificationInviteMode(measureConfigurationInternal) {
  override fun onSent(tracker: ITrackerStateContext) {
    if (isLocalAccepted()) {
      return
    }
    tracker.sendLocalInviteNotification(getMeasure())
    tracker.setExitNotificationDate(Date())
    setLaunched(false)
  }
}
