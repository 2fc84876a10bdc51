package com.calbeno.xm.sdk.rulesEngine.invite

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.predictive.tracker.state.ITrackerStateContext

/**
 * SurveyInvitation manages the lifecycle between inviting (immediately with user interface) and accepted to launch the survey
 */
internal class SurveyInvitation(measureConfigurationInternal: MeasureConfigurationInternal) : BaseInviteMode(measureConfigurationInternal) {

    override fun accept(tracker: ITrackerStateContext) {
        // Base acceptance runs first, then the survey is launched for this measure.
        super.accept(tracker)

        tracker.launchSurvey(getMeasure())
    }
}
