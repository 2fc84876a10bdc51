/*
 * Runs a contact-details invite. Launching asks the shared TrackingContext to show the contact
 * invitation. Each outcome runs the base tracker handling, publishes a contact-invite event and
 * tells the optional listener whether the invite was accepted.
 */
package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.rulesEngine.events.EventPublisher
import com.calbeno.xm.sdk.common.rulesEngine.events.PresentationEvent
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

internal class ContactInviteMode(measureConfigurationInternal: MeasureConfigurationInternal) : BaseInviteMode(measureConfigurationInternal) {

  private var listener: ((accepted: Boolean) -> Unit)? = null

  override fun markLaunched() {
    val trackingContext = TrackingContext.getInstance()
    trackingContext.launchREContactInvitation(getMeasure())
    super.markLaunched()
  }

  override fun decline(tracker: ITrackerStateContext) {
    super.decline(tracker)
    EventPublisher.shared.publish(PresentationEvent.DidDeclineContactInvite(getMeasure()))
    listener?.invoke(false)
  }

  /**
   * Replaces any earlier listener; passing null stops callbacks.
   */
  fun setListener(listener: ((accepted: Boolean) -> Unit)?) {
    this.listener = listener
  }

  override fun accept(tracker: ITrackerStateContext) {
    super.accept(tracker)
    EventPublisher.shared.publish(PresentationEvent.DidAcceptContactInvite(getMeasure()))
    listener?.invoke(true)
  }

  /**
   * Dismissal counts as a decline: it publishes DidDeclineContactInvite and passes false to the
   * listener.
   */
  override fun onDismissed(tracker: ITrackerStateContext) {
    super.onDismissed(tracker)
    EventPublisher.shared.publish(PresentationEvent.DidDeclineContactInvite(getMeasure()))
    listener?.invoke(false)
  }

}
