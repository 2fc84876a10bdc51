/*
 * Shows a contact invite with SMS and email choices on the contact body and button layouts, and
 * never goes full screen. The constructor registers the view as a global-layout listener on the
 * activity's root view, and on each layout pass the two buttons are given matching heights.
 * onDestroy removes the listener. The button captions are filled after the base binds the buttons,
 * and the footer's small print is hidden.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;
import com.calbeno.xm.sdk.common.utils.ButtonImages;
import com.calbeno.xm.sdk.predictive.R;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

public class ContactInviteView extends AbstractContactInviteView implements ViewTreeObserver.OnGlobalLayoutListener {
    protected View rootView;

    /**
     * Grows the shorter button to the taller one's height; for example, left 120 px and right 96
     * px sets the right button to 120 px. A zero height means the button is not yet measured and
     * skips the change, and once the heights match, later passes change nothing.
     */
    private void adjustButtonHeights() {
      if (this.leftButton == null || this.rightButton == null) {
          return;
      }
      try {
          int otherHeight = this.leftButton.getHeight();
          int myHeight = this.rightButton.getHeight();
          if (otherHeight > myHeight && myHeight > 0) {
              // Grow the right button to the taller left button's height
              ViewGroup.LayoutParams params = this.rightButton.getLayoutParams();
              if (params != null) {
                  params.height = otherHeight;
                  this.rightButton.setLayoutParams(params);
              }
          } else if (myHeight > otherHeight && otherHeight > 0) {
              ViewGroup.LayoutParams params = this.leftButton.getLayoutParams();
              if (params != null) {

                  params.height = myHeight;
                  this.leftButton.setLayoutParams(params);
              }
          }
      } catch (Exception exception) {
          // Failures go to the ingestion event logger, so the layout pass is not broken.
          EventLogger.logEvent(new ErrorEvent(exception, true));
      }
    }

    private void attachLayoutListener(Activity activity) {
        try {
            // The root view is kept so that onDestroy can unregister from the same observer.
            rootView = activity.getWindow().getDecorView().getRootView();
            if (rootView != null) {
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        } catch (Exception exception) {
            EventLogger.logEvent(new ErrorEvent(exception, true));
        }
    }

    public ContactInviteView(AbstractInviteActivityDelegate inviteActivity) {
        super(inviteActivity);
        attachLayoutListener(inviteActivity);
    }

    @Override
    public boolean canFullScreen() {
        return false;
    }

    @Override
    public int getBodyResourceId() {
        return R.layout.exp_invite_body_contact;
    }

    @Override
    public int getButtonsResourceId() {
        return R.layout.exp_invite_buttons_contact;
    }

    @Override
    public void addInviteBody(IConfiguration configuration) {
        super.addInviteBody(configuration);
        // Shows the title with the contact invite title and replaces the base body text with the
        // contact invite text.
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(this.stringsProvider.getContactInviteTitle());
        this.bodyText.setText(this.stringsProvider.getContactInviteText());
    }

    @Override
    public String getScreenDescription() {
        return this.stringsProvider.getSurveyInvitationScreenDescription();
    }

    protected TextView smsCaptionText;
    protected TextView emailCaptionText;

    @Override
    public void setupButtons(ButtonImages images) {
        super.setupButtons(images);
        // The caption views are optional in the button layout, so each is filled only when found.
        smsCaptionText = delegate.findViewById(R.id.EXP_button_sms_caption);
        if (smsCaptionText != null) {
            smsCaptionText.setText(this.stringsProvider.getTextMeSurveyText());
        }
        emailCaptionText = delegate.findViewById(R.id.EXP_button_email_caption);
        if (emailCaptionText != null) {
            emailCaptionText.setText(this.stringsProvider.getEmailMeSurveyText());
        }
    }

    @Override
    public void setupFooter() {
        super.setupFooter();
        // This runs after the parent's footer setup, so the small print ends up hidden whatever
        // the parent set.
        smallPrint.setVisibility(View.GONE);
    }

    @Override
    public void onGlobalLayout() {
        adjustButtonHeights();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops layout callbacks from reaching this view after it is destroyed.
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
