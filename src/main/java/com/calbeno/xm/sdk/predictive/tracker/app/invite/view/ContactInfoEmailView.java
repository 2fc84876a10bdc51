package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import android.text.InputType;

import com.calbeno.xm.sdk.SurveyManagement;
import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

/**
 * Contact screen that collects an email address.
 */
public class ContactInfoEmailView extends AbstractContactDetailsBaseView {

    public ContactInfoEmailView(AbstractInviteActivityDelegate delegate) {
        super(delegate);
    }

    @Override
    public ContactType getContactType() {
        return ContactType.Email;
    }

    @Override
    public void addInviteBody(IConfiguration configuration) {
        super.addInviteBody(configuration);
        String email = configuration.getContactDetails(ContactType.Email);
        if (email == null) {
            email = SurveyManagement.getContactDetails(ContactType.Email);
        }
        showKeyboardAndSetPersistedContactDetails(email, stringsProvider.getContactDetailsEmailHintText());
        if (contactDetailsText != null) {
            contactDetailsText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        bodyText.setText(stringsProvider.getContactEmailTypeText());
    }
}
