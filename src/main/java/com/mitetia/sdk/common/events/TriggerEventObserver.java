package com.mitetia.sdk.common.events;

/**
 * Observers that listen to invite and survey events should implement this interface.
 *
 */
public interface TriggerEventObserver extends EventObserver {

    /**
     * Invoked when triggering is reactivated.
     */
    void onReactivated();
    /**
     * Invoked when an invite is presented to the user.
     *
     * @param surveyDefIdString The survey definition id
     */
    void onInvitePresented(String surveyDefIdString);

    /**
     * Invoked when the user accepts the invite. This does not mean they finished the survey but that they accepted to take the survey.
     *
     * @param surveyDefIdString The survey definition id
     */
    void onInviteAccepted(String surveyDefIdString);

    /**
     * Invoked when the user declines the invite.
     *
     * @param surveyDefIdString The survey definition id
     */
    void onInviteDeclined(String surveyDefIdString);

    /**
     * Invoked when the survey is aborted.
     *
     * @param surveyDefIdString The survey definition id
     */
    void onSurveyAborted(String surveyDefIdString);

    /**
     * Invoked when the user completes the survey.
     *
     * @param surveyDefIdString The survey definition id
     */
    void onSurveyCompleted(String surveyDefIdString);
}
