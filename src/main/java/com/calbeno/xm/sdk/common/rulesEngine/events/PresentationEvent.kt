/*
 * Models the presentation lifecycle events the rules engine receives and maps each event to the
 * item being presented. Plain modal and invite events are singleton objects. Contact-invite and
 * survey events are data classes carrying a measure configuration, which `item` passes on to build
 * an item for that measure. The companion exposes the objects and factories as statics for Java
 * callers.
 */
package com.calbeno.xm.sdk.common.rulesEngine.events

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal

sealed class PresentationEvent {
    /**
     * Used as an expression over a sealed class, so this `when` must be exhaustive: a new event
     * subclass will not compile until it is mapped here. Invite and modal events return shared
     * instances. Contact-invite and survey events build a new item on every read, so
     * DidShowSurvey(m).item yields a fresh SURVEY item whose id comes from m.
     */
    val item get() = when(this) {
        WillShowInvite, DidShowInvite, DidAcceptInvite, DidDeclineInvite -> PresentationItem.invite
        is WillShowContactInvite, is DidShowContactInvite, is DidAcceptContactInvite, is DidDeclineContactInvite ->
            ContactInvitePresentationItem.contactInvite(measure)
        is WillShowSurvey, is DidShowSurvey, is DidCompleteSurvey, is DidDeclineSurvey, is DidFailToShowSurvey ->
            SurveyPresentationItem.survey(measure)
        WillShow, DidShow, DidDismiss -> PresentationItem.modalView
    }

    /**
     * Each branch reads `measure` with `this` smart-cast to the matching subclass. `item` calls
     * this getter only for contact-invite and survey events, so its throwing branch is not reached
     * from there.
     */
    private val measure: MeasureConfigurationInternal get() = when(this) {
        is WillShowContactInvite -> measure
        is DidShowContactInvite -> measure
        is DidAcceptContactInvite -> measure
        is DidDeclineContactInvite -> measure
        is WillShowSurvey -> measure
        is DidShowSurvey -> measure
        is DidCompleteSurvey -> measure
        is DidDeclineSurvey -> measure
        is DidFailToShowSurvey -> measure
        else -> throw IllegalStateException("No measure available for this event")
    }

    object WillShow : PresentationEvent()
    object DidShow : PresentationEvent()
    object DidDismiss : PresentationEvent()

    object WillShowInvite : PresentationEvent()
    object DidShowInvite : PresentationEvent()
    object DidAcceptInvite : PresentationEvent()
    object DidDeclineInvite : PresentationEvent()

    /**
     * These are data classes, so two events of the same kind with equal measures compare equal.
     */
    data class WillShowContactInvite(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidShowContactInvite(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidAcceptContactInvite(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidDeclineContactInvite(val measure: MeasureConfigurationInternal) : PresentationEvent()

    data class WillShowSurvey(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidShowSurvey(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidCompleteSurvey(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidDeclineSurvey(val measure: MeasureConfigurationInternal) : PresentationEvent()
    data class DidFailToShowSurvey(val measure: MeasureConfigurationInternal) : PresentationEvent()

    /**
     * The factory functions return PresentationEvent rather than the concrete subclass.
     */
    companion object {
        @JvmStatic val WILL_SHOW = WillShow
        @JvmStatic val DID_SHOW = DidShow
        @JvmStatic val WILL_SHOW_INVITE = WillShowInvite
        @JvmStatic val DID_SHOW_INVITE = DidShowInvite
        @JvmStatic val DID_ACCEPT_INVITE = DidAcceptInvite
        @JvmStatic val DID_DECLINE_INVITE = DidDeclineInvite
        @JvmStatic fun willShowContactInvite(measure: MeasureConfigurationInternal): PresentationEvent = WillShowContactInvite(measure)
        @JvmStatic fun didShowContactInvite(measure: MeasureConfigurationInternal): PresentationEvent = DidShowContactInvite(measure)
        @JvmStatic fun didDeclineContactInvite(measure: MeasureConfigurationInternal): PresentationEvent = DidDeclineContactInvite(measure)
        @JvmStatic fun willShowSurvey(measure: MeasureConfigurationInternal): PresentationEvent = WillShowSurvey(measure)
        @JvmStatic fun didShowSurvey(measure: MeasureConfigurationInternal): PresentationEvent = DidShowSurvey(measure)
        @JvmStatic fun didCompleteSurvey(measure: MeasureConfigurationInternal): PresentationEvent = DidCompleteSurvey(measure)
        @JvmStatic fun didDeclineSurvey(measure: MeasureConfigurationInternal): PresentationEvent = DidDeclineSurvey(measure)
        @JvmStatic fun didFailToShowSurvey(measure: MeasureConfigurationInternal): PresentationEvent = DidFailToShowSurvey(measure)
    }
}
