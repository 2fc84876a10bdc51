/*
 * Email entry form state that reuses the submit flow from ContactDetailsState and supplies the
 * view and the two validation-error reactions. Each reaction puts a message from the shared
 * strings provider on the view. It also logs an INVALID_CONTACT_ENTERED event tagged with mode
 * "email" and a reason of "Invalid format" or "Empty field".
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.BaseEvent;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractContactDetailsBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.ContactInfoEmailView;

public class ContactInfoEmailState extends ContactDetailsState {

  public ContactInfoEmailState(InviteStateContext context) {
    super(context);
  }

  @Override
  public AbstractInviteBaseView getView(AbstractInviteActivityDelegate delegate) {
    // Created on the first call and reused after that, so the base class's casts and later calls
    // all see the same view instance.
    if (view == null) {
      view = new ContactInfoEmailView(delegate);
    }
    return view;
  }

  @Override
  public void showInvalidFormat(AbstractInviteActivityDelegate delegate) {
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    view.setError(strings.getInvalidEmailFormatMessage());

    BaseEvent event = new Event(Event.SurveyEventType.INVALID_CONTACT_ENTERED)
        .addProperty("fs_reason", "Invalid format");
    event.addProperty("fs_mode", "email");
    EventLogger.logEvent(event);
  }

  @Override
  public void showEmptyField(AbstractInviteActivityDelegate delegate) {
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    // Reached when the service returns REQUIRED_FIELD for the submitted address.
    view.setError(strings.getEmptyEmailMessage());

    BaseEvent event = new Event(Event.SurveyEventType.INVALID_CONTACT_ENTERED)
        .addProperty("fs_reason", "Empty field");
    event.addProperty("fs_mode", "email");
    EventLogger.logEvent(event);
  }
}
