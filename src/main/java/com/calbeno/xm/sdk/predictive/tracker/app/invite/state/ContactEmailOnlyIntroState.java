/*
 * Email-only variant of the contact intro. Its first button goes straight to the email entry step
 * and logs an email contact-type selection, and its second declines and closes. Its view is an
 * EmailInviteView, created on first request and then cached.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.EmailInviteView;

public class ContactEmailOnlyIntroState extends ContactIntroState {

  public ContactEmailOnlyIntroState(InviteStateContext context) {
    super(context);
  }

  @Override
  public void handleAction(AbstractInviteActivityDelegate delegate, int buttonTag) {
    switch (buttonTag) {
      case 0:
        // The target comes from getEmailInfoStep so a subclass can change it; the event is logged
        // after the transition has rendered the new view.
        context.goToStep(getEmailInfoStep());
        EventLogger.logEvent(
            new Event(Event.SurveyEventType.CONTACT_TYPE_SELECTED).addProperty("fs_mode", "email")
        );
        break;
      case 1:
        declineAndClose();
        break;
    }
  }

  @Override
  public AbstractInviteBaseView getView(AbstractInviteActivityDelegate delegate) {
    if (view == null) {
      view = new EmailInviteView(delegate);
    }
    return view;
  }
}
