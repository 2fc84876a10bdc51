/*
 * Re-contact email-only intro that behaves like ContactEmailOnlyIntroState, except its email
 * button leads to RE_CONTACT_INFO_EMAIL.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

public class ReContactEmailOnlyIntroState extends ContactEmailOnlyIntroState {

  public ReContactEmailOnlyIntroState(InviteStateContext context) {
    super(context);
  }

  @Override
  public InviteStep getEmailInfoStep() {
    return InviteStep.RE_CONTACT_INFO_EMAIL;
  }

}
