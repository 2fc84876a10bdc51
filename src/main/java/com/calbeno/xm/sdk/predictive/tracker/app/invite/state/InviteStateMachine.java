/*
 * Tracks the current and previous invite state for one screen and implements the callbacks that
 * states call. goToStep builds a fresh state for the step and makes it current, which renders its
 * view. accept and decline publish lifecycle events and update TrackingContext. A state must be
 * set before refresh or finish, since both read the current state's view.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.events.EventPublisherImpl;
import com.calbeno.xm.sdk.common.events.LifecycleEvent;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

public class InviteStateMachine implements InviteStateContext {

  private InviteState currentState;

  private InviteState previousState;

  private final AbstractInviteActivityDelegate delegate;

  private final MeasureConfigurationInternal measureConfiguration;

  private final IConfiguration configuration;

  public InviteStateMachine(AbstractInviteActivityDelegate delegate, MeasureConfigurationInternal getMeasureConfiguration, IConfiguration configuration) {
    this.delegate = delegate;
    this.measureConfiguration = getMeasureConfiguration;
    this.configuration = configuration;
  }

  /**
   * One case per InviteStep value, each building a new state bound to this machine.
   */
  private InviteState createState(InviteStep step) {
    switch(step) {
      case IN_SESSION_INTRO:
        return new InSessionIntroState(this);
      case EXIT_SURVEY_INTRO:
        return new ExitSurveyIntroState(this);
      case CONTACT_INTRO:
        return new ContactIntroState(this);
      case CONTACT_EMAIL_ONLY_INTRO:
        return new ContactEmailOnlyIntroState(this);
      case CONTACT_INFO_EMAIL:
        return new ContactInfoEmailState(this);
      case CONTACT_INFO_TEXT:
        return new ContactInfoTextState(this);
      case RE_CONTACT_INTRO:
        return new ContactInfoState(this);
      case RE_CONTACT_EMAIL_ONLY_INTRO:
        return new ReContactEmailOnlyIntroState(this);
      case RE_CONTACT_INFO_TEXT:
        return new ReContactAcceptAltState(this);
      case RE_CONTACT_INFO_EMAIL:
        return new ReContactAcceptState(this);
      case THANK_YOU:
        return new InviteFormState(this);
    }
    return null;
  }

  @Override
  public void close(){
    // Closes the modal view through TrackingContext, then runs the normal finish.
    TrackingContext.getInstance().closeModalView();
    finish();
  }

  @Override
  public void refresh(int currentTag){
    // The render flag is true only while no earlier state exists, that is, for the first state
    // shown.
    currentState.getView(delegate).render(previousState==null);
  }

  @Override
  public InviteState getState() {
    return currentState;
  }

  public void setState(InviteState newState) {
    // This is a reference check, and goToStep always passes a new instance, so each step change
    // renders. For example, the first goToStep leaves previousState null and renders with true;
    // the next renders with false.
    if(newState!=currentState) {
      previousState = currentState;
      currentState = newState;
      currentState.getView(delegate).render(previousState==null);
    }
  }

  @Override
  public MeasureConfigurationInternal getMeasureConfiguration() {
    return measureConfiguration;
  }

  @Override
  public void finish() {
    // The view's onClose runs before the delegate finishes.
    currentState.getView(delegate).onClose();
    delegate.finish();
  }

  @Override
  public IConfiguration getConfiguration() {
    return configuration;
  }

  @Override
  public void accept() {
    new EventPublisherImpl().publishEvent(new LifecycleEvent(LifecycleEvent.EventType.INVITE_ACCEPTED));
    TrackingContext.getInstance().acceptInvitation();
  }

  @Override
  public void decline() {
    new EventPublisherImpl().publishEvent(new LifecycleEvent(LifecycleEvent.EventType.INVITE_DECLINED));
    TrackingContext.getInstance().declineInvitation();
  }

  @Override
  public void goToStep(InviteStep step) {
    InviteState state = createState(step);
    setState(state);
  }


}
