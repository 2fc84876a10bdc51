package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

/**
 * Contact intro state that leads to the re-contact email and text info steps.
 */
public class ContactInfoState extends ContactIntroState {

    public ContactInfoState(InviteStateContext context) {
        super(context);
    }

    /**
     * Points the email and text choices at the re-contact info steps.
     */
    @Override
    public InviteStep getEmailInfoStep() {
        return InviteStep.RE_CONTACT_INFO_EMAIL;
    }

    @Override
    public InviteStep getTextInfoStep() {
        return InviteStep.RE_CONTACT_INFO_TEXT;
    }
}
