package com.calbeno.xm.sdk.surveymanagement.view;

import androidx.annotation.Nullable;

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.ContactInfoTextView;

/**
 * The phone number screen of Survey Management invites.
 */
public class SMContactInfoTextView extends ContactInfoTextView {
    public SMContactInfoTextView(AbstractInviteActivityDelegate inviteActivity, @Nullable MeasureConfigurationInternal measureConfiguration) {
        super(inviteActivity, measureConfiguration);
    }
}
