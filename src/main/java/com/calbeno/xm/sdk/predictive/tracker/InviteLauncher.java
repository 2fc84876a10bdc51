package com.calbeno.xm.sdk.predictive.tracker;

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;

/**
 * Shows the invite screens and the survey.
 */
public interface InviteLauncher {
    void launchSurvey(MeasureConfigurationInternal measureConfig);

    void showInvite(MeasureConfigurationInternal measureConfig);

    void showInSessionInvite(MeasureConfigurationInternal measureConfig);

    void showReContactInvite(MeasureConfigurationInternal measureConfig);

    void showThankYou();
}
