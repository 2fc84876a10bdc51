package com.calbeno.xm.sdk.common.utils;

/**
 * The texts of the invite screens and notifications.
 */
public interface StringsProvider {
    String getEmptyString();

    String getAppName();

    String getBrandName();

    String getAttributionText();

    String getTermsLinkText();

    String getTermsUrl();

    String getClientPrivacyPolicyURL();

    String getCustomLogoDescription();

    String getProgressMessage();

    String getAlertDialogTitle();

    String getAlertButtonText();

    String getSurveyRequestNotSentMessage();

    String getPageNotLoadedMessage();

    String getReturnToAppText();

    String getInviteTitle();

    String getInSessionInviteText();

    String getAcceptButtonText();

    String getDeclineButtonText();

    String getExitInviteText();

    String getSurveyInvitationScreenDescription();

    String getThankYouText();

    String getCloseThisWindowText();

    String getThankYouScreenDescription();

    String getContactInviteTitle();

    String getContactInviteText();

    String getContactEmailOnlyInviteText();

    String getTextMeSurveyText();

    String getEmailMeSurveyText();

    String getContactInformationScreenDescription();

    String getContactTextTypeText();

    String getContactEmailTypeText();

    String getContactDetailsTextHintText();

    String getContactDetailsEmailHintText();

    String getContactSubmitText();

    String getContactCancelText();

    String getContactSubmitEmail();

    String getContactCancelEmail();

    String getMessageDisclaimerText();

    String getEmptyPhoneNumberMessage();

    String getInvalidPhoneNumberFormatMessage();

    String getEmptyEmailMessage();

    String getInvalidEmailFormatMessage();

    String getLocalNotificationInviteTitle();

    String getLocalNotificationInviteText();

    String getLocalNotificationInviteBigText();

    String getLocalNotificationSurveyLinkTitle();

    String getLocalNotificationSurveyLinkText();

    String getLocalNotificationSurveyLinkBigText();

    String getNotificationChannelName();

    String getNotificationChannelDescription();

}
