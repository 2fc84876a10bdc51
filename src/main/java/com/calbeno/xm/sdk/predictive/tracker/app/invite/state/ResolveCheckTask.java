/*
 * Worker-thread half of the submit check. It asks the exit survey service client whether the
 * state's measure configuration is resolvable. It then posts the answer, wrapped in a
 * ResolveResultTask, to the UI thread.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.service.ExitSurveyServiceClient;

class ResolveCheckTask implements Runnable {

  final ContactDetailsState state;

  final AbstractInviteActivityDelegate delegate;

  public ResolveCheckTask(ContactDetailsState state, AbstractInviteActivityDelegate delegate) {
    this.state = state;
    this.delegate = delegate;
  }

  @Override
  public void run() {
    TrackingContext trackingContext = TrackingContext.getInstance();
    ExitSurveyServiceClient exitSurveyServiceClient = trackingContext.getExitSurveyServiceClient();

    // Reads the context through the state's inherited protected field, which is reachable because
    // both classes share a package.
    boolean isResolvable = exitSurveyServiceClient.isResolvable(state.context.getMeasureConfiguration());

    delegate.runOnUiThread(new ResolveResultTask(this, isResolvable));
  }
}
