/*
 * Handles the email-based contact info step of a re-contact invite and mirrors the text variant.
 * Its intro steps point at the re-contact versions. On acceptance it publishes an accepted
 * lifecycle event, marks the invitation accepted and the survey complete on the tracking
 * singleton, and then finishes the state context.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.common.events.EventPublisherImpl;
import com.calbeno.xm.sdk.common.events.LifecycleEvent;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;

/**
 * Email contact info state used in re-contact invites; accepting completes the survey.
 */
public class ReContactAcceptState extends ContactInfoEmailState {

    public ReContactAcceptState(InviteStateContext context) {
        super(context);
    }

    @Override
    public InviteStep getContactIntroStep() {
        return InviteStep.RE_CONTACT_INTRO;
    }

    @Override
    public InviteStep getEmailOnlyIntroStep() {
        return InviteStep.RE_CONTACT_EMAIL_ONLY_INTRO;
    }

    @Override
    public void completeInvite() {
        // The order is event, then acceptInvitation, then completeSurvey, with context.finish last
        // once tracking is updated.
        new EventPublisherImpl().publishEvent(new LifecycleEvent(LifecycleEvent.EventType.INVITE_ACCEPTED));
        TrackingContext.getInstance().acceptInvitation();
        TrackingContext.getInstance().completeSurvey();
        context.finish();
    }
}
