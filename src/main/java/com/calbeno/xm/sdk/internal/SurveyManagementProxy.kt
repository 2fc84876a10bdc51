/*
 * Exposes SurveyManagementContext's tracking-state persistence and current persisted state as
 * companion members of a SurveyManagement subclass.
 */
package com.calbeno.xm.sdk.internal

import com.calbeno.xm.sdk.SurveyManagement
import com.calbeno.xm.sdk.predictive.tracker.PersistedState
import com.calbeno.xm.sdk.surveymanagement.SurveyManagementContext

internal class SurveyManagementProxy : SurveyManagement() {
    companion object {
        fun persistState(persistedState: PersistedState) {
            SurveyManagementContext.getTrackingContext().persistState(persistedState)
        }

        val state: PersistedState
            get() = SurveyManagementContext.getState()
    }
}
