/*
 * Starts the SDK's Android screens from a host Activity. It opens either the survey activity class
 * named by the measure configuration, or InviteActivity at a chosen InviteStep. Each launch passes
 * the tracking configuration as JSON under "CONTEXT_CONFIG". It also passes the measure
 * configuration under "MEASURE_CONFIG" (except for thank-you) and, for InviteActivity, the step
 * under "STATE_TYPE"; InviteActivity reads these exact keys in onCreate. Every intent uses
 * FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance in the task is brought forward instead
 * of stacking a new one.
 */
package com.calbeno.xm.sdk.predictive.tracker.app;

import android.app.Activity;
import android.content.Intent;

import com.calbeno.xm.sdk.common.configuration.IConfiguration;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.predictive.tracker.InviteLauncher;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.InviteActivity;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.state.InviteStep;

/**
 * Android Activity invite launcher.
 */
@SuppressWarnings("unused")
public class ActivityInviteLauncher implements InviteLauncher {
    /**
     * Serves both as the Context for every Intent and as the caller of startActivity; it is set
     * once by the constructor.
     */
    private Activity activity;

    public ActivityInviteLauncher(Activity activity){
        this.activity = activity;
    }

    @Override
    public void launchSurvey(MeasureConfigurationInternal measureConfig) {
        // A null class means no survey screen is configured, so the method returns without
        // starting anything or touching the tracking flag.
        Class surveyActivityClass = measureConfig.getSurveyActivityClass();
        if (surveyActivityClass == null)
        {
            return;
        }

        Intent intent = new Intent(this.activity, surveyActivityClass);
        intent.putExtra("MEASURE_CONFIG", measureConfig);
        // The configuration travels as a JSON string; InviteActivity rebuilds it with
        // currentConfigurationFromJson.
        intent.putExtra("CONTEXT_CONFIG", TrackingContext.getInstance().currentConfigurationToJson());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The shared TrackingContext flag is set before the activity starts; InviteActivity later
        // sets it true in onResume and false in onPause.
        TrackingContext.getInstance().setSurveyActivityInitiated(true);
        this.activity.startActivity(intent);
    }


    @Override
   public void showInvite(MeasureConfigurationInternal measureConfig) {
        Intent intent = new Intent(this.activity, InviteActivity.class);
        intent.putExtra("MEASURE_CONFIG", measureConfig);
        intent.putExtra("CONTEXT_CONFIG", TrackingContext.getInstance().currentConfigurationToJson());
        // Step choice, with local notification taking priority. If shouldUseLocalNotification is
        // true, the step is EXIT_SURVEY_INTRO regardless of email-only. If it is false and
        // email-only is true, the step is CONTACT_EMAIL_ONLY_INTRO; if both are false, it is
        // CONTACT_INTRO.
        IConfiguration configuration = TrackingContext.getInstance().getCurrentConfiguration();
        InviteStep state;

        if (configuration.shouldUseLocalNotification()) {
            state = InviteStep.EXIT_SURVEY_INTRO;
        } else {
            if (configuration.isEmailOnlyContactNotification()) {
                state = InviteStep.CONTACT_EMAIL_ONLY_INTRO;
            } else {
                state = InviteStep.CONTACT_INTRO;
            }
        }

        intent.putExtra("STATE_TYPE", state);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        TrackingContext.getInstance().setSurveyActivityInitiated(true);
        activity.startActivity(intent);
    }

    @Override
    public void showInSessionInvite(MeasureConfigurationInternal measureConfig) {

        Intent intent = new Intent(this.activity, InviteActivity.class);
        intent.putExtra("MEASURE_CONFIG", measureConfig);
        intent.putExtra("CONTEXT_CONFIG", TrackingContext.getInstance().currentConfigurationToJson());
        // The in-session invite always starts at IN_SESSION_INTRO, with no configuration lookup.
        intent.putExtra("STATE_TYPE", InviteStep.IN_SESSION_INTRO);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        TrackingContext.getInstance().setSurveyActivityInitiated(true);
        this.activity.startActivity(intent);
    }

    @Override
    public void showReContactInvite(MeasureConfigurationInternal measureConfig) {
        Intent intent = new Intent(this.activity, InviteActivity.class);
        intent.putExtra("MEASURE_CONFIG", measureConfig);
        intent.putExtra("CONTEXT_CONFIG", TrackingContext.getInstance().currentConfigurationToJson());
        IConfiguration configuration = TrackingContext.getInstance().getCurrentConfiguration();
        InviteStep state;
        // With email-only contact the step is RE_CONTACT_EMAIL_ONLY_INTRO; otherwise it is
        // RE_CONTACT_INTRO.
        if (configuration.isEmailOnlyContactNotification()) {
            state = InviteStep.RE_CONTACT_EMAIL_ONLY_INTRO;
        } else {
            state = InviteStep.RE_CONTACT_INTRO;
        }
        intent.putExtra("STATE_TYPE", state);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // This method does not set the survey-activity flag itself; InviteActivity's onResume sets
        // it once the screen resumes.
        activity.startActivity(intent);
    }

    @Override
    public void showThankYou() {
        Intent intent = new Intent(this.activity, InviteActivity.class);
        // No MEASURE_CONFIG extra is added, so InviteActivity logs an error and runs the thank-you
        // step with a null measure configuration.
        intent.putExtra("CONTEXT_CONFIG", TrackingContext.getInstance().currentConfigurationToJson());
        intent.putExtra("STATE_TYPE", InviteStep.THANK_YOU);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activity.startActivity(intent);
    }
}
