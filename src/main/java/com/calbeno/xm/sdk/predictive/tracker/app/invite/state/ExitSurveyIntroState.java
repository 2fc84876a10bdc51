/*
 * Exit-survey invitation screen. The first button accepts and moves to the thank-you step, while
 * the second button, like back, declines and closes. Its view is an ExitSurveyIntroView built on
 * first use.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.ExitSurveyIntroView;

public class ExitSurveyIntroState extends InviteState {

  public ExitSurveyIntroState(InviteStateContext context) {
    super(context);
  }

  @Override
  public void handleAction(AbstractInviteActivityDelegate delegate, int buttonTag) {
    switch (buttonTag) {
      case 0:
        // Accepting publishes INVITE_ACCEPTED and tells TrackingContext before the transition,
        // without any contact step.
        context.accept();
        context.goToStep(InviteStep.THANK_YOU);
        break;
      case 1:
        declineAndClose();
        break;
    }

  }

  @Override
  public void onEnter(AbstractInviteActivityDelegate delegate) {
    declineAndClose();
  }

  @Override
  public void onBackPressed(AbstractInviteActivityDelegate delegate) {
    declineAndClose();
  }

  @Override
  public AbstractInviteBaseView getView(AbstractInviteActivityDelegate delegate) {
    if (view == null) {
      view = new ExitSurveyIntroView(delegate);
    }
    return view;
  }
}
