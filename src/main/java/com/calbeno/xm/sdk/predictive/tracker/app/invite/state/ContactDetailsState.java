/*
 * Runs the contact-details form used by the email and text entry states. A submit tap clears
 * errors, shows progress and checks for an active network. If one is present, ResolveCheckTask
 * asks the service client on a worker thread whether the target is resolvable. ResolveResultTask
 * then takes the answer back to the UI thread and sends the contact text, type and country code.
 * The returned ValidationResult completes the invite, shows a field error through the abstract
 * hooks, shows a coded submit error, or takes the shared network-error path.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;

import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;
import com.calbeno.xm.sdk.common.events.EventPublisherImpl;
import com.calbeno.xm.sdk.common.events.LifecycleEvent;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.Event;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractContactDetailsBaseView;
import com.calbeno.xm.sdk.predictive.tracker.service.Callback;
import com.calbeno.xm.sdk.predictive.tracker.service.ExitSurveyServiceClient;

public abstract class ContactDetailsState extends InviteState {

  public ContactDetailsState(InviteStateContext context) {
    super(context);
  }

  /**
   * Called when the service returns INVALID_ARGUMENT_SUPPLIED; subclasses set their own message
   * and log an invalid-contact event.
   */
  public abstract void showInvalidFormat(AbstractInviteActivityDelegate delegate);

  /**
   * Called when the service returns REQUIRED_FIELD.
   */
  public abstract void showEmptyField(AbstractInviteActivityDelegate delegate);

  public InviteStep getContactIntroStep() {
    return InviteStep.CONTACT_INTRO;
  }

  public InviteStep getEmailOnlyIntroStep() {
    return InviteStep.CONTACT_EMAIL_ONLY_INTRO;
  }

  @Override
  public void handleAction(AbstractInviteActivityDelegate delegate, int buttonTag) {
    // Tag 0 submits and tag 1 declines and closes; any other tag does nothing.
    switch (buttonTag) {
      case 0:
        AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
        // While the view reports a submission in progress, a tap does not start another one.
        if (!view.getIsFormSubmittingInProgress()) {
          submitWithNetworkCheck(delegate);
        }
        break;
      case 1:
        declineAndClose();
        break;
    }
  }

  @SuppressLint("MissingPermission")
  public void submitWithNetworkCheck(AbstractInviteActivityDelegate delegate) {
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    // The error is cleared and progress shown before the check, so both branches start with the
    // dialog up; the offline branch dismisses it again in showNetworkError.
    view.setError(null);
    view.showProgressDialog();

    boolean hasNetworkConnection = false;
    ConnectivityManager connectivityManager = (ConnectivityManager) delegate.getSystemService(Context.CONNECTIVITY_SERVICE);

    // A null active network counts as offline; otherwise the network must also report itself
    // available.
    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()) {
      hasNetworkConnection = true;
    }

    if (hasNetworkConnection) {
      // The resolvability check runs on a new thread, and its result comes back on the UI thread
      // as a call to proceedToSubmit or showNetworkErrorFor.
      new Thread(new ResolveCheckTask(this, delegate)).start();
    } else {
      this.showNetworkError(delegate, TrackingContext.FailureReason.SENDING_DETAILS);
    }
  }

  private void sendContactDetails(final AbstractInviteActivityDelegate delegate) {
    TrackingContext trackingContext = TrackingContext.getInstance();
    ExitSurveyServiceClient exitSurveyServiceClient = trackingContext.getExitSurveyServiceClient();
    final AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);

    exitSurveyServiceClient.initializeContactNotification(
        view.getContactText(),
        view.getContactType(),
        view.getCountryCode(),
        TrackingContext.getInstance(),
        context.getMeasureConfiguration(),
        new Callback<ExitSurveyServiceClient.ValidationResult>() {
          @Override
          public void onFailure(Throwable t) {
            // A failed call is treated like being offline, with the same SENDING_DETAILS reason.
            showNetworkErrorFor(ContactDetailsState.this, delegate, TrackingContext.FailureReason.SENDING_DETAILS);
          }

          @Override
          public void onComplete(ExitSurveyServiceClient.ValidationResult result) {
            // Progress is dismissed and the view re-enabled before branching, so every result
            // leaves the form usable, including results that fall to default.
            view.dismissProgressDialog();
            view.setEnabled(true);
            Logging.log(Logging.LogLevel.INFO, LogTags.TRIGGER_CODE, "Result = {" + result + "}");
            Logging.log(Logging.LogLevel.DEBUG, LogTags.TRIGGER_CODE, result.name());
            switch (result) {
              case VALID:
                completeInvite();
                break;
              case REQUIRED_FIELD:
                showEmptyField(delegate);
                break;
              case INVALID_ARGUMENT_SUPPLIED:
                showInvalidFormat(delegate);
                break;
              case INVALID_PROJECT_EXCEPTION:
              case CAMPAIGN_DOES_NOT_EXIST:
              case USER_ALREADY_EXISTS:
              case INVALID_CAMPAIGN:
              case CANNOT_PROVIDE_EMAIL_AND_MOBILE:
              case EXCEEDS_MAXIMUM_LENGTH:
              case REPLAY_DATA_INVALID:
              case SMS_NOT_LICENSED:
              case UNKNOWN_CLIENT_ERROR:
                // Client-side rejections show the result's numeric code in a generic message; for
                // example, code 42 gives "There was an error submitting your contact details (42).
                // Please try again."
                showSubmitError(delegate, result.getCode());
                break;
              // A server error takes the network-error path instead of showing a code.
              case SERVER_ERROR:
                showNetworkErrorFor(ContactDetailsState.this, delegate, TrackingContext.FailureReason.SENDING_DETAILS);
                break;
              default:
                break;
            }
          }
        }
    );
  }


  /**
   * Sets the view's error text and logs a CONTACT_CLIENT_ERROR event whose fs_reason is "Error
   * code: " plus the code.
   */
  public void showSubmitError(AbstractInviteActivityDelegate delegate, int errorCode) {
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    String message = "There was an error submitting your contact details (" + errorCode + "). Please try again.";
    view.setError(message);
    EventLogger.logEvent(new Event(Event.SurveyEventType.CONTACT_CLIENT_ERROR).addProperty("fs_reason", "Error code: " + errorCode));
  }

  /**
   * Shared by the offline branch, the failure callback, SERVER_ERROR and an unresolvable check. It
   * dismisses progress, reports the disconnect with the given reason to TrackingContext, and
   * re-enables the view.
   */
  private void showNetworkError(AbstractInviteActivityDelegate delegate, TrackingContext.FailureReason reason) {
    Logging.log(Logging.LogLevel.WARN, LogTags.TRIGGER_CODE, "Network connection unavailable; cannot proceed with survey");
    AbstractContactDetailsBaseView view = (AbstractContactDetailsBaseView) getView(delegate);
    view.dismissProgressDialog();
    TrackingContext.getInstance().onNetworkDisconnected(delegate, reason);
    view.setEnabled(true);
  }

  @Override
  public void onEnter(AbstractInviteActivityDelegate delegate) {
    // Entering forwards to the email-only intro when the configuration says contact notification
    // is email-only, and otherwise to the general contact intro.
    if (context.getConfiguration().isEmailOnlyContactNotification()) {
      context.goToStep(getEmailOnlyIntroStep());
    } else {
      context.goToStep(getContactIntroStep());
    }
  }

  @Override
  public void onBackPressed(AbstractInviteActivityDelegate delegate) {
    declineAndClose();
  }


  /**
   * These static wrappers let ResolveResultTask, a separate class, reach the private
   * showNetworkError and sendContactDetails.
   */
  public static void showNetworkErrorFor(ContactDetailsState contactDetailsState, AbstractInviteActivityDelegate delegate, TrackingContext.FailureReason reason) {
    contactDetailsState.showNetworkError(delegate, reason);
  }

  public static void proceedToSubmit(ContactDetailsState contactDetailsState, AbstractInviteActivityDelegate delegate) {
    contactDetailsState.sendContactDetails(delegate);
  }

  /**
   * Publishes INVITE_ACCEPTED, marks the invitation accepted and the survey completed on
   * TrackingContext, then moves to THANK_YOU.
   */
  public void completeInvite() {
    new EventPublisherImpl().publishEvent(new LifecycleEvent(LifecycleEvent.EventType.INVITE_ACCEPTED));
    TrackingContext.getInstance().acceptInvitation();
    TrackingContext.getInstance().completeSurvey();
    context.goToStep(InviteStep.THANK_YOU);
  }
}
