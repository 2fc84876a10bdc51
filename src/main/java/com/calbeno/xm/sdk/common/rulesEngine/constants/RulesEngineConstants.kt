/*
 * String constants in four groups: a skipped marker, four check values, a samplingRate value, and
 * six show or send values; most values equal their identifiers.
 */
package com.calbeno.xm.sdk.common.rulesEngine.constants

object RulesEngineConstants {
    const val skipped = "skipped"

    /**
     * The value is capitalized, unlike the identifier.
     */
    const val checkDaysElapsedStep = "CheckDaysElapsedStep"
    const val checkLaunchCount = "checkLaunchCount"
    const val checkPageViews = "checkPageViews"
    const val checkSignificantEvent = "checkSignificantEvent"

    const val samplingRate = "samplingRate"

    const val checkInviteShown = "checkInviteShown"
    const val showInvite = "showInvite"
    const val showContactInvite = "showContactInvite"
    const val showSurvey = "showSurvey"
    const val showModalView = "showModalView"
    const val sendSurveyNotification = "sendSurveyNotification"
}
