/*
 * Runs a survey invitation. markLaunched and markSurveyLaunched ask the shared TrackingContext to
 * launch the invitation or the survey before setting their flags. Outcomes publish presentation
 * events and notify the optional listener.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.rulesEngine.events.EventPublisher
import com.calbeno.xm.sdk.common.rulesEngine.events.PresentationEvent
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

internal class SurveyInvitationMode(measureConfigurationInternal: MeasureConfigurationInternal) : BaseInviteMode(measureConfigurationInternal) {

  private var listener: ((accepted: Boolean) -> Unit)? = null

  override fun markLaunched() {
    TrackingContext.getInstance().launchREInvitation(getMeasure())
    super.markLaunched()
  }

  override fun decline(tracker: ITrackerStateContext) {
    super.decline(tracker)
    EventPublisher.shared.publish(PresentationEvent.DidDeclineInvite)
    listener?.invoke(false)
  }

  fun setListener(listener: ((accepted: Boolean) -> Unit)?) {
    this.listener = listener
  }

  /**
   * Presentation detaches the mode, publishes DidDismiss and passes true to the listener, the same
   * listener value that accept passes.
   */
  override fun onPresented(tracker: ITrackerStateContext) {
    super.onPresented(tracker)
    EventPublisher.shared.publish(PresentationEvent.DidDismiss)
    listener?.invoke(true)
  }

  override fun accept(tracker: ITrackerStateContext) {
    super.accept(tracker)
    EventPublisher.shared.publish(PresentationEvent.DidAcceptInvite)
    listener?.invoke(true)
  }

  override fun markSurveyLaunched() {
    TrackingContext.getInstance().launchRESurvey(getMeasure())
    super.markSurveyLaunched()
  }

  /**
   * Launches the modal view and sets launched directly, without the invitation launch that
   * markLaunched performs.
   */
  fun showModalView() {
    TrackingContext.getInstance().launchREModalView()
    setLaunched(true)
  }

}
