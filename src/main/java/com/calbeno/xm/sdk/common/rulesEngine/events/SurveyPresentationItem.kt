/*
 * Presentation item tied to one survey measure; the survey id is read from the measure once, when
 * the item is built, and toString joins type name and id, as "SURVEY abc".
 */
package com.calbeno.xm.sdk.common.rulesEngine.events

import androidx.annotation.Keep

import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal

@Keep
open class SurveyPresentationItem(type: PresentationItemType, val measure: MeasureConfigurationInternal) : PresentationItem(type) {
    @JvmField val itemId: String = measure.localizedOrDefaultSurveyId

    override fun toString() = "$name $itemId"

    companion object {
        @JvmStatic fun survey(measure: MeasureConfigurationInternal) = SurveyPresentationItem(PresentationItemType.SURVEY, measure)
    }
}
