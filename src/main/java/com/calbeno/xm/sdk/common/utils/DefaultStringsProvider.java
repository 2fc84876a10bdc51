package com.calbeno.xm.sdk.common.utils;

import android.app.Application;
import android.content.res.Resources;

import java.util.regex.Pattern;

/**
 * English texts, each of which the app can replace with a string resource named "CALBENO_" plus
 * the text's key, e.g. CALBENO_Invite_InSession_InvitePage_Title.
 */
public class DefaultStringsProvider implements StringsProvider {
    private static final String RESOURCE_PREFIX = "CALBENO_";
    private static final Pattern PLACEHOLDER = Pattern.compile("^\\s*<[^>]*>\\s*$");

    private final Application application;

    public DefaultStringsProvider(Application application) {
        this.application = application;
    }

    /**
     * A documentation placeholder such as "<YOUR BRAND NAME>".
     */
    public static boolean isPlaceholderString(String value) {
        return value != null && PLACEHOLDER.matcher(value).matches();
    }

    private String resolve(String key, String fallback) {
        if (application != null) {
            Resources resources = application.getResources();
            int id = resources.getIdentifier(RESOURCE_PREFIX + key, "string", application.getPackageName());
            if (id != 0) {
                return resources.getString(id);
            }
        }
        return fallback;
    }

    @Override
    public String getEmptyString() {
        return "";
    }

    @Override
    public String getAppName() {
        return resolve("Misc_AppName", "");
    }

    @Override
    public String getBrandName() {
        return resolve("Misc_BrandName", "");
    }

    @Override
    public String getAttributionText() {
        return resolve("Misc_Attribution", "");
    }

    @Override
    public String getTermsLinkText() {
        return resolve("Misc_TermsLinkText", "Privacy policy");
    }

    @Override
    public String getTermsUrl() {
        return resolve("Misc_TermsUrl", "");
    }

    @Override
    public String getClientPrivacyPolicyURL() {
        return resolve("Misc_ClientPrivacyPolicyURL", "");
    }

    @Override
    public String getCustomLogoDescription() {
        return resolve("Misc_CustomLogoDescription", "Logo");
    }

    @Override
    public String getProgressMessage() {
        return resolve("Misc_ProgressMessage", "Please wait...");
    }

    @Override
    public String getAlertDialogTitle() {
        return resolve("Misc_ErrorDialogTitle", "Something went wrong");
    }

    @Override
    public String getAlertButtonText() {
        return resolve("Misc_ErrorDialogButton", "OK");
    }

    @Override
    public String getSurveyRequestNotSentMessage() {
        return resolve("Misc_SurveyRequestNotSentMessage", "Your request could not be sent. Please check your connection and try again.");
    }

    @Override
    public String getPageNotLoadedMessage() {
        return resolve("Misc_PageNotLoadedMessage", "The survey could not be loaded. Please check your connection and try again.");
    }

    @Override
    public String getReturnToAppText() {
        return resolve("Survey_ReturnToApp", "Done");
    }

    @Override
    public String getInviteTitle() {
        return resolve("Invite_InSession_InvitePage_Title", "We'd welcome your feedback!");
    }

    @Override
    public String getInSessionInviteText() {
        return resolve("Invite_InSession_InvitePage_Body", "Would you take a brief survey so we can improve your experience?");
    }

    @Override
    public String getAcceptButtonText() {
        return resolve("Invite_InSession_AcceptButton", "Yes, I'll help");
    }

    @Override
    public String getDeclineButtonText() {
        return resolve("Invite_InSession_DeclineButton", "No, thanks");
    }

    @Override
    public String getExitInviteText() {
        return resolve("Invite_Exit_InvitePage_Body", "Would you take a brief survey when you leave the app? We will send you a notification.");
    }

    @Override
    public String getSurveyInvitationScreenDescription() {
        return resolve("Invite_ScreenDescription", "Survey invitation");
    }

    @Override
    public String getThankYouText() {
        return resolve("Invite_ThankYouPage_Body", "Thank you! We will be in touch.");
    }

    @Override
    public String getCloseThisWindowText() {
        return resolve("Invite_ThankYouPage_CloseThisWindow", "Close");
    }

    @Override
    public String getThankYouScreenDescription() {
        return resolve("Invite_ThankYouPage_ScreenDescription", "Thank you");
    }

    @Override
    public String getContactInviteTitle() {
        return resolve("Invite_Contact_InvitePage_Title", "We'd welcome your feedback!");
    }

    @Override
    public String getContactInviteText() {
        return resolve("Invite_Contact_InvitePage_Body", "Can we send you a brief survey so we can improve your experience?");
    }

    @Override
    public String getContactEmailOnlyInviteText() {
        return resolve("Invite_Contact_InvitePage_EmailOnlyBody", "Can we email you a brief survey so we can improve your experience?");
    }

    @Override
    public String getTextMeSurveyText() {
        return resolve("Invite_Contact_InvitePage_TextMe", "Text me");
    }

    @Override
    public String getEmailMeSurveyText() {
        return resolve("Invite_Contact_InvitePage_EmailMe", "Email me");
    }

    @Override
    public String getContactInformationScreenDescription() {
        return resolve("Invite_Contact_ScreenDescription", "Contact details");
    }

    @Override
    public String getContactTextTypeText() {
        return resolve("Invite_Contact_TextPage_Body", "Please enter your mobile number:");
    }

    @Override
    public String getContactEmailTypeText() {
        return resolve("Invite_Contact_EmailPage_Body", "Please enter your email address:");
    }

    @Override
    public String getContactDetailsTextHintText() {
        return resolve("Invite_Contact_TextPage_Hint", "Mobile number");
    }

    @Override
    public String getContactDetailsEmailHintText() {
        return resolve("Invite_Contact_EmailPage_Hint", "Email address");
    }

    @Override
    public String getContactSubmitText() {
        return resolve("Invite_Contact_TextPage_Submit", "Submit");
    }

    @Override
    public String getContactCancelText() {
        return resolve("Invite_Contact_TextPage_Cancel", "Cancel");
    }

    @Override
    public String getContactSubmitEmail() {
        return resolve("Invite_Contact_EmailPage_Submit", "Submit");
    }

    @Override
    public String getContactCancelEmail() {
        return resolve("Invite_Contact_EmailPage_Cancel", "Cancel");
    }

    @Override
    public String getMessageDisclaimerText() {
        return resolve("Invite_Contact_TextPage_Disclaimer", "By providing your number you agree that %s may send you one text message with a link to a survey. %s will not use your number for anything else. %s");
    }

    @Override
    public String getEmptyPhoneNumberMessage() {
        return resolve("Invite_Contact_TextPage_EmptyPhoneNumberError", "Please enter a mobile number.");
    }

    @Override
    public String getInvalidPhoneNumberFormatMessage() {
        return resolve("Invite_Contact_TextPage_InvalidPhoneNumberInputError", "Please enter a valid mobile number.");
    }

    @Override
    public String getEmptyEmailMessage() {
        return resolve("Invite_Contact_EmailPage_EmptyEmailError", "Please enter an email address.");
    }

    @Override
    public String getInvalidEmailFormatMessage() {
        return resolve("Invite_Contact_EmailPage_InvalidEmailInputError", "Please enter a valid email address.");
    }

    @Override
    public String getLocalNotificationInviteTitle() {
        return resolve("Notification_Invite_Title", "We'd welcome your feedback!");
    }

    @Override
    public String getLocalNotificationInviteText() {
        return resolve("Notification_Invite_Text", "Tap to take a brief survey about your experience.");
    }

    @Override
    public String getLocalNotificationInviteBigText() {
        return resolve("Notification_Invite_BigText", "Tap to take a brief survey about your experience.");
    }

    @Override
    public String getLocalNotificationSurveyLinkTitle() {
        return resolve("Notification_Survey_LinkTitle", "Your survey is ready");
    }

    @Override
    public String getLocalNotificationSurveyLinkText() {
        return resolve("Notification_Survey_LinkText", "Tap to open the survey.");
    }

    @Override
    public String getLocalNotificationSurveyLinkBigText() {
        return resolve("Notification_Survey_LinkBigText", "Tap to open the survey.");
    }

    @Override
    public String getNotificationChannelName() {
        return resolve("Notification_ChannelName", "Surveys");
    }

    @Override
    public String getNotificationChannelDescription() {
        return resolve("Notification_ChannelDescription", "Invitations to feedback surveys");
    }
}
