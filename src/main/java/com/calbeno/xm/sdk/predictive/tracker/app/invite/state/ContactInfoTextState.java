/*
 * Phone-number entry form state that reuses the submit flow from ContactDetailsState. It builds
 * its view from a class named by the measure configuration, and reports validation errors with
 * phone-number messages and events tagged mode "text". The view is built on the first getView call
 * and cached in the inherited field.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.BaseEvent;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractContactDetailsBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.ContactInfoTextView;

import java.lang.reflect.Constructor;

public class ContactInfoTextState extends ContactDetailsState {

  /**
   * Holds the same context object that is passed to the superclass constructor.
   */
  protected InviteStateContext context;

  public ContactInfoTextState(InviteStateContext context) {
    super(context);
    this.context = context;
  }

  private AbstractInviteBaseView createContactView(AbstractInviteActivityDelegate delegate) {
    try {
      // With a configuration, the configured class is built by reflection through a public
      // constructor that takes the delegate and the configuration. Without one, the default
      // ContactInfoTextView gets a null configuration.
      MeasureConfigurationInternal measureConfiguration = context.getMeasureConfiguration();
      if (measureConfiguration != null) {
        Constructor<?> ctr = measureConfiguration.getContactInfoTextViewClass().getConstructor(
            AbstractInviteActivityDelegate.class,
            MeasureConfigurationInternal.class
        );
        // The cast needs the configured class to be ContactInfoTextView or a subclass; a failed
        // cast is handled by the catch below.
        return (ContactInfoTextView) ctr.newInstance(delegate, measureConfiguration);
      } else {
        return new ContactInfoTextView(delegate, null);
      }
    } catch (Exception e) {
      Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.TRIGGER_CODE, "Caught an exception while initialising invite content view: ", e);
      return new ContactInfoTextView(delegate, null);
    }
  }

  @Override
  public AbstractInviteBaseView getView(AbstractInviteActivityDelegate delegate) {
    if (view == null) {
      view = createContactView(delegate);
    }
    return view;
  }


  @Override
  public void showInvalidFormat(AbstractInviteActivityDelegate delegate) {
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    // Shown when the service returns INVALID_ARGUMENT_SUPPLIED; the event records reason "Invalid
    // format".
    view.setError(strings.getInvalidPhoneNumberFormatMessage());

    BaseEvent event = new Event(Event.SurveyEventType.INVALID_CONTACT_ENTERED)
        .addProperty("fs_reason", "Invalid format");
    event.addProperty("fs_mode", "text");
    EventLogger.logEvent(event);
  }

  @Override
  public void showEmptyField(AbstractInviteActivityDelegate delegate) {
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    view.setError(strings.getEmptyPhoneNumberMessage());

    BaseEvent event = new Event(Event.SurveyEventType.INVALID_CONTACT_ENTERED)
        .addProperty("fs_reason", "Empty field");
    event.addProperty("fs_mode", "text");
    EventLogger.logEvent(event);
  }
}
