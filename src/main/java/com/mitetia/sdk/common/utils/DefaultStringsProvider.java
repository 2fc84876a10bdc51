/*
 * Supplies the user-facing text of the invite, contact, thank-you, notification and error screens
 * by looking up string resources in the host application by name. Each getter passes a fixed key
 * to resolveString, which tries a prefixed resource name first, then the bare key, then an
 * optional older name. When none of these exists, or no application was given, it falls back to a
 * fixed placeholder text. An app can therefore change any of this text by defining string
 * resources with the matching names.
 */
package com.mitetia.sdk.common.utils;

import android.app.Application;
import android.content.res.Resources;

import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.constants.LogTags;

import java.util.MissingResourceException;

public class DefaultStringsProvider implements StringsProvider {

    /**
     * May be null, in which case resolveString returns the placeholder without touching resources.
     */
    private Application application;

    /**
     * Prepended to each key to form the preferred resource name; the bare key is only a fallback.
     */
    private final String RESOURCE_PRIFIX = "FORESEE_";
    /**
     * Returned when no resource matches, so the getters that go through resolveString hand back
     * this text instead of null.
     */
    private final String RESOURCE_NOT_FOUND = "RESOURCE NOT FOUND";

    public DefaultStringsProvider(Application application) {
        this.application = application;
    }

    /**
     * Single-name lookup with no older alias to try.
     */
    private String resolveString(String resourceName) {
        return resolveString(resourceName, null);
    }

    /**
     * getIdentifier returns 0 when the app's package has no string resource of that name, which is
     * the test at each step. The order is the prefixed key, then the bare key with a deprecation
     * warning, then depricatedResourceName if one was given, also with a warning. Example:
     * Misc_AppName is looked up first under the prefixed name and only then as plain Misc_AppName.
     */
    private String resolveString(String resourceName, String depricatedResourceName) {
        String result = RESOURCE_NOT_FOUND;

        if (application != null) {
            Resources resources = application.getResources();
            int resourceId = resources.getIdentifier(RESOURCE_PRIFIX + resourceName, "string", this.application.getPackageName());

            if (resourceId != 0) {
                // found a resource (non depricated)
                result = resources.getString(resourceId);
            } else {
                resourceId = resources.getIdentifier(resourceName, "string", this.application.getPackageName());

                if (resourceId != 0) {
                    // found a depricated resource
                    Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.SDK_COMMON,
                            "String resource '" + resourceName + "' is deprecated, Please use " + RESOURCE_PRIFIX + resourceName + " instead");
                    result = resources.getString(resourceId);
                } else {
                    if (depricatedResourceName != null) {
                        resourceId = resources.getIdentifier(depricatedResourceName, "string", this.application.getPackageName());

                        if (resourceId != 0) {
                            Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.SDK_COMMON,
                                    "String resource '" + depricatedResourceName + "' is deprecated, Please use " + RESOURCE_PRIFIX + resourceName + " instead");
                            result = resources.getString(resourceId);
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String getAcceptButtonText() {
        // Accept button of the in-session invite; like most getters here, it returns the
        // placeholder text when the resource is missing.
        return resolveString("Invite_InSession_AcceptButton");
    }

    /**
     * The error dialog's button and title both come from Misc_ keys.
     */
    @Override
    public String getAlertButtonText() {
        return resolveString("Misc_ErrorDialogButton");
    }

    @Override
    public String getAlertDialogTitle() {
        return resolveString("Misc_ErrorDialogTitle");
    }

    @Override
    public String getAppName() {
        return resolveString("Misc_AppName");
    }

    @Override
    public String getAttributionText() {
        return resolveString("Misc_Attribution");
    }

    /**
     * Thank-you page keys share the Invite_ThankYouPage_ section name.
     */
    @Override
    public String getCloseThisWindowText() {
        return resolveString("Invite_ThankYouPage_CloseThisWindow");
    }

    /**
     * Contact-page keys are split by channel: EmailPage for email entry and TextPage for phone
     * entry.
     */
    @Override
    public String getContactDetailsEmailHintText() {
        return resolveString("Invite_Contact_EmailPage_EmailHint");
    }

    @Override
    public String getContactDetailsTextHintText() {
        return resolveString("Invite_Contact_TextPage_TextHint");
    }

    @Override
    public String getContactEmailOnlyInviteText() {
        return resolveString("Invite_Contact_EmailOnlyInvitePage_Body");
    }

    @Override
    public String getContactEmailTypeText() {
        return resolveString("Invite_Contact_EmailPage_EmailType");
    }

    @Override
    public String getContactInformationScreenDescription() {
        return resolveString("Invite_Contact_Description");
    }

    @Override
    public String getContactInviteText() {
        return resolveString("Invite_Contact_InvitePage_Body");
    }

    @Override
    public String getContactInviteTitle() {
        return resolveString("Invite_Contact_InvitePage_Title");
    }

    @Override
    public String getContactTextTypeText() {
        return resolveString("Invite_Contact_TextPage_TextType");
    }

    @Override
    public String getCustomLogoDescription() {
        return resolveString("Misc_CustomLogoDescription");
    }

    @Override
    public String getDeclineButtonText() {
        return resolveString("Invite_InSession_DeclineButton");
    }

    @Override
    public String getEmailMeSurveyText() {
        return resolveString("Invite_Contact_InvitePage_EmailMeSurvey");
    }

    /**
     * Shown for empty input; the invalid-format messages use separate keys further down.
     */
    @Override
    public String getEmptyEmailMessage() {
        return resolveString("Invite_Contact_EmailPage_EmptyEmailError");
    }

    @Override
    public String getEmptyPhoneNumberMessage() {
        return resolveString("Invite_Contact_TextPage_EmptyPhoneNumberError");
    }

    /**
     * Returned directly with no resource lookup, so an app resource cannot change it.
     */
    @Override
    public String getEmptyString() {
        return "";
    }

    @Override
    public String getForeSeeLogoDescription() {
        return resolveString("Misc_ForeSeeLogoDescription");
    }

    @Override
    public String getInSessionInviteText() {
        return resolveString("Invite_InSession_InvitePage_Body");
    }

    /**
     * Format errors for email and phone input, distinct from the empty-input messages.
     */
    @Override
    public String getInvalidEmailFormatMessage() {
        return resolveString("Invite_Contact_EmailPage_InvalidEmailInputError");
    }

    @Override
    public String getInvalidPhoneNumberFormatMessage() {
        return resolveString("Invite_Contact_TextPage_InvalidPhoneNumberInputError");
    }

    @Override
    public String getInviteTitle() {
        return resolveString("Invite_InSession_InvitePage_Title");
    }

    /**
     * Local notification keys share the Notification_ section name, split into Invite and Survey
     * groups.
     */
    @Override
    public String getLocalNotificationInviteBigText() {
        return resolveString("Notification_Invite_BigText");
    }

    @Override
    public String getLocalNotificationInviteText() {
        return resolveString("Notification_Invite_Text");
    }

    @Override
    public String getLocalNotificationInviteTitle() {
        return resolveString("Notification_Invite_Title");
    }

    @Override
    public String getLocalNotificationSurveyInviteText() {
        return resolveString("Notification_Survey_InviteText");
    }

    /**
     * Returns the resolved text like the other getters; null is returned only if a
     * MissingResourceException escapes the lookup.
     */
    @Override
    public String getLocalNotificationSurveyLinkBigText() {
        String result;
        try {
            result = resolveString("Notification_Survey_LinkBigText");
        } catch (MissingResourceException e) {
            result = null;
        }
        return result;
    }

    @Override
    public String getLocalNotificationSurveyLinkText() {
        return resolveString("Notification_Survey_LinkText");
    }

    @Override
    public String getLocalNotificationSurveyLinkTitle() {
        return resolveString("Notification_Survey_LinkTitle");
    }

    @Override
    public String getMessageDataRatesWarningText() {
        return resolveString("Invite_Contact_TextPage_MessageDataRatesWarning");
    }

    /**
     * Name and description of the notification channel come from resources like any other text.
     */
    @Override
    public String getNotificationChannelDescription() {
        return resolveString("Notification_NotificationChannelDescription");
    }

    @Override
    public String getNotificationChannelName() {
        return resolveString("Notification_NotificationChannelName");
    }

    /**
     * Unlike most keys these two carry no section name, so they are looked up as
     * WebLoadErrorMessage and WebLoadErrorTitle, first with the prefix prepended.
     */
    @Override
    public String getPageNotLoadedMessage() {
        return resolveString("WebLoadErrorMessage");
    }

    @Override
    public String getPageNotLoadedTitle() {
        return resolveString("WebLoadErrorTitle");
    }

    @Override
    public String getProgressMessage() {
        return resolveString("Misc_ProgressMessage");
    }

    @Override
    public String getReachOutText() {
        return resolveString("Invite_ThankYouPage_ReachOut");
    }

    @Override
    public String getReturnToAppText() {
        return resolveString("Invite_ThankYouPage_ReturnToApp");
    }

    @Override
    public String getSmsDisclosuresLinkText() {
        return resolveString("Invite_Contact_TextPage_SMSDisclosuresLinkText");
    }

    /**
     * The link target is also a string resource, so an app can change where the disclosure link
     * points; when it is missing, the placeholder text comes back instead of a URL.
     */
    @Override
    public String getSmsDisclosuresLinkURL() {
        return resolveString("Invite_Contact_TextPage_SMSDisclosuresLinkURL");
    }

    /**
     * Looks up a key chosen by the caller with the same fallback order as the fixed getters.
     */
    @Override
    public String getStringByKey(String key) {
        return resolveString(key);
    }

    @Override
    public String getSubmitText() {
        return resolveString("Invite_Contact_TextPage_Submit");
    }

    @Override
    public String getSurveyInvitationScreenDescription() {
        return resolveString("Invite_Description");
    }

    /**
     * Survey load and request errors each have their own title and message keys under Survey_.
     */
    @Override
    public String getSurveyNotLoadedMessage() {
        return resolveString("Survey_LoadErrorMessage");
    }

    @Override
    public String getSurveyNotLoadedTitle() {
        return resolveString("Survey_LoadErrorTitle");
    }

    @Override
    public String getSurveyRequestNotSentMessage() {
        return resolveString("Survey_RequestNotSentErrorMessage");
    }

    @Override
    public String getSurveyRequestNotSentTitle() {
        return resolveString("Survey_RequestNotSentErrorTitle");
    }

    /**
     * The terms link text comes from the Misc_PrivacyPolicy key, not from a key named after terms.
     */
    @Override
    public String getTermsLinkText() {
        return resolveString("Misc_PrivacyPolicy");
    }

    @Override
    public String getTermsUrl() {
        return resolveString("Misc_TermsUrl");
    }

    @Override
    public String getTextMeSurveyText() {
        return resolveString("Invite_Contact_InvitePage_TextMeSurvey");
    }

    @Override
    public String getThankYouScreenDescription() {
        return resolveString("Invite_ThankYouPage_Description");
    }

    /**
     * Last of the thank-you page texts, under the same section name as the others.
     */
    @Override
    public String getThankYouText() {
        return resolveString("Invite_ThankYouPage_ThankYou");
    }
}
