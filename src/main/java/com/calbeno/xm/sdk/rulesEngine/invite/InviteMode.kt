/*
 * Defines the contract every invite mode follows: the outcome actions accept, decline, abort and
 * complete; lifecycle callbacks for presentation, showing, dismissal, cancellation and sending;
 * launch-state queries; and access to the measure. Each callback receives the tracker state
 * context to report to.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

interface InviteMode {
  fun accept(tracker: ITrackerStateContext)
  fun abort(tracker: ITrackerStateContext)
  fun decline(tracker: ITrackerStateContext)
  fun getMeasureConfiguration(): MeasureConfigurationInternal
  fun isLaunched(): Boolean
  fun isSurveyLaunched(): Boolean
  fun refresh(tracker: ITrackerStateContext)
  fun onPresented(tracker: ITrackerStateContext)
  fun onShown(tracker: ITrackerStateContext)
  fun onDismissed(tracker: ITrackerStateContext)
  fun onCancelled(tracker: ITrackerStateContext)
  fun onSent(tracker: ITrackerStateContext)
  fun complete(tracker: ITrackerStateContext)
}
