package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.view.View;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.utils.ButtonImages;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

/**
 * The thank-you screen: a message and a single close button.
 */
public class InviteInfoView extends AbstractInviteBaseView {

    public InviteInfoView(AbstractInviteActivityDelegate delegate) {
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
        return stringsProvider.getThankYouScreenDescription();
    }

    @Override
    public void addInviteBody(IConfiguration configuration) {
        super.addInviteBody(configuration);
        titleText.setVisibility(View.GONE);
        bodyText.setText(stringsProvider.getThankYouText());
    }

    @Override
    public void setupButtons(ButtonImages images) {
        super.setupButtons(images);
        styleButton(leftButton, stringsProvider.getCloseThisWindowText(), images, true);
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
    }
}
