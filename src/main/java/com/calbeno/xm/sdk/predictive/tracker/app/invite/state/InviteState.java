/*
 * Base for each invite screen state. It holds the shared InviteStateContext, a strings provider
 * and a lazily created view. Subclasses supply the button, enter and back behaviour, plus the
 * view.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.utils.StringsProvider;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;

public abstract class InviteState {

  protected InviteStateContext context;

  /**
   * As a field initializer, this is read from the TrackingContext singleton during construction,
   * before the subclass constructor body runs.
   */
  protected StringsProvider strings = TrackingContext.getInstance().getStringsProvider();

  protected AbstractInviteBaseView view;

  public InviteState(InviteStateContext context) {
    super();

    this.context = context;
  }

  public abstract void handleAction(AbstractInviteActivityDelegate delegate, int x);

  public abstract void onEnter(AbstractInviteActivityDelegate delegate);

  public abstract void onBackPressed(AbstractInviteActivityDelegate delegate);

  public abstract AbstractInviteBaseView getView(AbstractInviteActivityDelegate delegate);

  public void declineAndClose() {
    context.decline();
    context.finish();
  }

  /**
   * Both go through getView, so calling them before the view exists creates it first.
   */
  public void destroyView(AbstractInviteActivityDelegate delegate) {
    getView(delegate).onDestroy();
  }

  public void resumeView(AbstractInviteActivityDelegate delegate) {
    getView(delegate).onPostResume();
  }
}
