package com.calbeno.xm.sdk.common.rulesEngine.interfaces

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.configuration.SignificantEvent
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.SendSurveyNotificationStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.ShowContactInviteStep
import com.calbeno.xm.sdk.common.rulesEngine.model.steps.ShowSurveyStep
import java.util.Date

/**
 * A story as its steps see it: the criteria data, eligibility and sampling, and the presentations a
 * step can start. The suspending calls return once the presentation reports whether it happened.
 */
internal interface IStory {
    val firstLaunchDate: Date?
    val significantEvents: Map<String, SignificantEvent>
    val survey: MeasureConfigurationInternal?

    fun getLastLaunchDate(): Date?
    fun getLaunchCount(): Int
    fun getPageViews(): Int
    fun getShownInvites(): HashMap<String, Date?>

    fun checkEligibility(): Boolean
    fun isSurveyActivityActive(): Boolean
    fun isUserEnabledAtRate(currentRate: Int): Boolean
    fun isUserEnabledForSurvey(survey: MeasureConfigurationInternal): Boolean
    fun logSamplingPoolEntry(isSampledIn: Boolean)
    fun logInviteShown2(hashable: Hashable)

    suspend fun showModalView(): Boolean
    suspend fun showInvite(): Boolean
    suspend fun showContactInvite(step: ShowContactInviteStep): Boolean
    fun showSurvey(step: ShowSurveyStep)
    fun sendSurveyNotification(step: SendSurveyNotificationStep)
    fun startInvite(notificationTypeStr: String, measureConfigurationInternal: MeasureConfigurationInternal)

    /**
     * Ends the story now: it counts as done, whatever steps follow.
     */
    fun finish()
}
