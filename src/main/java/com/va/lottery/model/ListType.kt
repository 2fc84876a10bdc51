/*
 * Two list kinds whose JSON names and toString both use the same lowercase value string.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

enum class ListType(val value: String) {
    @Json(name = "radio_buttons") RADIO_BUTTONS("radio_buttons"),
    @Json(name = "check_boxes")   CHECK_BOXES("check_boxes");
    override fun toString(): String = value
}
