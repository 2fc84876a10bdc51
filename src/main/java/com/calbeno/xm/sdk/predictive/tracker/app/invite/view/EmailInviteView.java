/*
 * Shows an email-only contact invite on the standard body and button layouts, and never goes full
 * screen. After the base binds the buttons, the left one is restyled as a filled submit button
 * with white text. The right one becomes an outlined cancel button in the base colour.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.view.View;
import android.widget.Button;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.ui.drawables.InviteButtonBackground;
import com.calbeno.xm.sdk.common.utils.ButtonImages;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

public class EmailInviteView extends AbstractContactInviteView {

    public EmailInviteView(AbstractInviteActivityDelegate inviteActivity) {
        super(inviteActivity);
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
    public void addInviteBody(IConfiguration configuration) {
        // Shows the title with the contact invite title and replaces the body with the email-only
        // invite text.
        super.addInviteBody(configuration);
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(this.stringsProvider.getContactInviteTitle());
        this.bodyText.setText(this.stringsProvider.getContactEmailOnlyInviteText());
    }

    @Override
    public String getScreenDescription() {
        return this.stringsProvider.getSurveyInvitationScreenDescription();
    }

    @Override
    public void setupButtons(ButtonImages images) {
        super.setupButtons(images);
        // Through onClick, the left submit button reports code 0 to the delegate, the same value
        // as POSITIVE_BUTTON, and the right cancel button reports 1.
        if (leftButton != null) {
            Button leftButton = (Button) this.leftButton;
            leftButton.setText(this.stringsProvider.getContactSubmitEmail());
            leftButton.setBackground(InviteButtonBackground.enabledPositiveButton(this.delegate, images, this.baseColor));
            // The white text contrasts with the filled base-colour background, while the outlined
            // cancel button uses the base colour for its text.
            int white = Util.getColorFromResource(this.delegate, R.color.EXP_white);
            leftButton.setTextColor(white);
        }

        if (this.rightButton != null) {
            Button rightButton = (Button) this.rightButton;
            rightButton.setText(this.stringsProvider.getContactCancelEmail());
            rightButton.setBackground(InviteButtonBackground.enabledNegativeButton(this.delegate, images, this.baseColor));
            rightButton.setTextColor(this.baseColor);
        }
    }
}
