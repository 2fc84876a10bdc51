/*
 * Turns the contact-details screen into a phone-number form. The body holds a phone input,
 * prefilled from the configuration or from stored survey details, and the footer adds a linkified
 * message disclaimer before the shared terms footer.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.text.InputType;
import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.Nullable;

import com.calbeno.xm.sdk.SurveyManagement;
import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.utils.Util;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

public class ContactInfoTextView extends AbstractContactDetailsBaseView {

    public ContactInfoTextView(AbstractInviteActivityDelegate inviteActivity,
                               @Nullable MeasureConfigurationInternal measureConfiguration) {
        super(inviteActivity);
    }

    @Override
    public ContactType getContactType() {
        return ContactType.PhoneNumber;
    }

    @Override
    public void addInviteBody(IConfiguration configuration) {
        super.addInviteBody(configuration);

        // The configuration's phone number takes precedence; only a null value falls back to the
        // stored survey number, so an empty string is kept.
        String phoneNumber = configuration.getContactDetails(ContactType.PhoneNumber);
        if (phoneNumber == null) {
            phoneNumber = SurveyManagement.getContactDetails(ContactType.PhoneNumber);
        }

        showKeyboardAndSetPersistedContactDetails(phoneNumber, this.stringsProvider.getContactDetailsTextHintText());
        contactDetailsText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        // Replaces the in-session invite text that the base set on the body.
        bodyText.setText(this.stringsProvider.getContactTextTypeText());
    }

    @Override
    public void setupFooter() {
        smallPrint.setVisibility(View.VISIBLE);
        String stringToFormat = stringsProvider.getMessageDisclaimerText();
        String brandName = stringsProvider.getBrandName();

        // The disclaimer template receives the brand name twice, followed by the privacy-policy
        // URL, as format arguments.
        smallPrint.setText(
                Util.formatStringIfPossible(
                        stringToFormat,
                        brandName,
                        brandName,
                        stringsProvider.getClientPrivacyPolicyURL()));

        // Linkify.ALL turns web, email and phone patterns in the disclaimer into tappable links
        // before the shared footer is set up.
        Linkify.addLinks(smallPrint, Linkify.ALL);
        super.setupFooter();
    }
}
