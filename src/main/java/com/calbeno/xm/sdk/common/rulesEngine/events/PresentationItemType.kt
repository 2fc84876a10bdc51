/*
 * Kinds of presented item, each with a lowercase readable label that is separate from its constant
 * name.
 */
package com.calbeno.xm.sdk.common.rulesEngine.events

import androidx.annotation.Keep

@Keep
enum class PresentationItemType(val typeName: String) {
    INVITE("invite"),
    CONTACT_INVITE("contact invite"),
    SURVEY("survey"),
    MODAL_VIEW("modal view")
}
