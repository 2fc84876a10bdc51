/*
 * Presentation item for contact invites. The contactInvite factory always pairs the CONTACT_INVITE
 * type with the given measure configuration.
 */
package com.calbeno.xm.sdk.common.rulesEngine.events

import androidx.annotation.Keep
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
class ContactInvitePresentationItem(type: PresentationItemType, measure: MeasureConfigurationInternal) : SurveyPresentationItem(type, measure) {

    companion object {
        @JvmStatic
        fun contactInvite(measure: MeasureConfigurationInternal): ContactInvitePresentationItem {
            return ContactInvitePresentationItem(PresentationItemType.CONTACT_INVITE, measure)
        }
    }
}
