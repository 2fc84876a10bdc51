/*
 * Contact-type chooser. The first button moves to text-message entry and the second to email
 * entry, each logging a CONTACT_TYPE_SELECTED event with the chosen mode. The target steps come
 * from getTextInfoStep and getEmailInfoStep, which subclasses such as ReContactEmailOnlyIntroState
 * override. Back declines and finishes, and the view is a ContactInviteView built on first
 * request.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.ContactInviteView;

public class ContactIntroState extends InviteState {

  public ContactIntroState(InviteStateContext context) {
    super(context);
  }

  public InviteStep getEmailInfoStep() {
    return InviteStep.CONTACT_INFO_EMAIL;
  }

  public InviteStep getTextInfoStep() {
    return InviteStep.CONTACT_INFO_TEXT;
  }

  @Override
  public void handleAction(AbstractInviteActivityDelegate delegate, int buttonId) {
    // Here tag 1 picks email rather than declining; tags other than 0 and 1 do nothing.
    switch (buttonId) {
      case 0:
        context.goToStep(getTextInfoStep());
        EventLogger.logEvent(
            new Event(Event.SurveyEventType.CONTACT_TYPE_SELECTED).addProperty("fs_mode", "text")
        );
        break;
      case 1:
        context.goToStep(getEmailInfoStep());
        EventLogger.logEvent(
            new Event(Event.SurveyEventType.CONTACT_TYPE_SELECTED).addProperty("fs_mode", "email")
        );
        break;
    }
  }

  @Override
  public void onEnter(AbstractInviteActivityDelegate delegate) {
    onBackPressed(delegate);
  }

  @Override
  public void onBackPressed(AbstractInviteActivityDelegate delegate) {
    // Same decline-then-finish sequence as declineAndClose.
    context.decline();
    context.finish();
  }

  @Override
  public AbstractInviteBaseView getView(AbstractInviteActivityDelegate delegate) {
    if (view == null) {
      view = new ContactInviteView(delegate);
    }
    return view;
  }
}
