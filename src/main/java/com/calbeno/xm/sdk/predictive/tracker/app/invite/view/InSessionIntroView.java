package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.view.View;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.utils.ButtonImages;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

/**
 * The invite to take the survey now: accept on the left, decline on the right.
 */
public class InSessionIntroView extends AbstractInviteBaseView {

    public InSessionIntroView(AbstractInviteActivityDelegate delegate) {
        super(delegate);
    }

    @Override
    public boolean canFullScreen() {
        return false;
    }

    @Override
    public int getBodyResourceId() {
        return R.layout.exp_invite_body_standard;
    }

    @Override
    public int getButtonsResourceId() {
        return R.layout.exp_invite_buttons_standard;
    }

    @Override
    public String getScreenDescription() {
        return stringsProvider.getSurveyInvitationScreenDescription();
    }

    @Override
    public void addInviteBody(IConfiguration configuration) {
        super.addInviteBody(configuration);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(stringsProvider.getInviteTitle());
        bodyText.setText(getBodyText());
    }

    protected String getBodyText() {
        return stringsProvider.getInSessionInviteText();
    }

    @Override
    public void setupButtons(ButtonImages images) {
        super.setupButtons(images);
        styleButton(leftButton, stringsProvider.getAcceptButtonText(), images, true);
        styleButton(rightButton, stringsProvider.getDeclineButtonText(), images, false);
    }
}
