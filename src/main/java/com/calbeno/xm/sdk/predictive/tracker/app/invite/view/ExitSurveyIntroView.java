package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

/**
 * The invite to take the survey after leaving the app, through a notification.
 */
public class ExitSurveyIntroView extends InSessionIntroView {

    public ExitSurveyIntroView(AbstractInviteActivityDelegate delegate) {
        super(delegate);
    }

    @Override
    protected String getBodyText() {
        return stringsProvider.getExitInviteText();
    }
}
