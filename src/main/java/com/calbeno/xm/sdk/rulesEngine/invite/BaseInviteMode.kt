/*
 * Supplies the behaviour shared by every invite mode: it keeps the measure plus launched, accepted
 * and survey-launched flags, and turns each user outcome into a tracker call. Accept, decline,
 * abort, complete, presentation and dismissal all end by detaching this mode from the shared
 * RulesEngineTrackerState. Refresh, shown, cancelled and sent are no-ops that subclasses override.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext
import com.calbeno.xm.sdk.rulesEngine.tracking.RulesEngineTrackerState

import java.util.Date

internal abstract class BaseInviteMode(measureConfigurationInternal: MeasureConfigurationInternal) : InviteMode {

  private var launched = false
  private var accepted = false
  private var surveyLaunched = false

  private val measureConfiguration: MeasureConfigurationInternal = measureConfigurationInternal

  override fun getMeasureConfiguration(): MeasureConfigurationInternal {
    return this.measureConfiguration
  }

  override fun onPresented(tracker: ITrackerStateContext) {
    cleanupTrackerState()
  }

  override fun refresh(tracker: ITrackerStateContext) {
    // noop
  }

  fun cleanupTrackerState() {
    // Uses the shared TrackingContext rather than the tracker argument, and does nothing when its
    // tracker state is not a RulesEngineTrackerState.
    val ts = TrackingContext.getInstance().getTrackerState()
    if (ts is RulesEngineTrackerState) {
      ts.setInviteMode(null)
    }
  }

  override fun onDismissed(tracker: ITrackerStateContext) {
    cleanupTrackerState()
  }

  fun getMeasure(): MeasureConfigurationInternal {
    return this.measureConfiguration
  }

  /**
   * Subclasses override this to launch their UI first and then call super to set the flag.
   */
  open fun markLaunched() {
    launched = true
  }

  open fun markSurveyLaunched() {
    surveyLaunched = true
  }

  override fun abort(tracker: ITrackerStateContext) {
    // Both abort and decline stamp the current time as the decline date; abort does so before
    // reporting to the tracker, decline after.
    tracker.setDeclineDate(Date())
    tracker.abortSurvey(measureConfiguration)
    cleanupTrackerState()
  }

  fun setLaunched(launched: Boolean) {
    this.launched = launched
  }

  override fun isSurveyLaunched(): Boolean {
    return surveyLaunched
  }

  override fun accept(tracker: ITrackerStateContext) {
    // Repeated accepts report to the tracker only once per instance, but every call still detaches
    // the mode.
    if (!accepted) {
      accepted = true
      tracker.acceptInvitation(this.measureConfiguration)
    }
    cleanupTrackerState()
  }

  fun isAccepted(): Boolean {
    return accepted
  }

  override fun onShown(tracker: ITrackerStateContext) {
    // noop
  }

  override fun decline(tracker: ITrackerStateContext) {
    tracker.declineInvitation(this.measureConfiguration)
    tracker.setDeclineDate(Date())
    cleanupTrackerState()
  }

  override fun onCancelled(tracker: ITrackerStateContext) {
    // noop
  }

  fun setAccepted(accepted: Boolean) {
    this.accepted = accepted
  }

  override fun isLaunched(): Boolean {
    return launched
  }

  override fun complete(tracker: ITrackerStateContext) {
    tracker.completeSurvey(this.measureConfiguration)
    cleanupTrackerState()
  }

  override fun onSent(tracker: ITrackerStateContext) {
    // noop
  }
}
