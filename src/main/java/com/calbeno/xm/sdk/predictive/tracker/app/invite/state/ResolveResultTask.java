/*
 * UI-thread half of the submit check: a resolvable result sends the contact details, and otherwise
 * the state shows its network error with reason SENDING_DETAILS.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;

class ResolveResultTask implements Runnable {

  final ResolveCheckTask resolveCheckTask;

  /**
   * Result computed on the worker thread and fixed at construction.
   */
  final boolean resolvable;

  public ResolveResultTask(ResolveCheckTask resolveCheckTask, boolean resolvable) {
    this.resolveCheckTask = resolveCheckTask;
    this.resolvable = resolvable;
  }

  @Override
  public void run() {
    if (resolvable) {
      ContactDetailsState.proceedToSubmit(resolveCheckTask.state, resolveCheckTask.delegate);
    } else {
      ContactDetailsState.showNetworkErrorFor(resolveCheckTask.state, resolveCheckTask.delegate, TrackingContext.FailureReason.SENDING_DETAILS);
    }
  }
}
