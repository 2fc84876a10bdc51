/*
 * Describes what is being presented, tagged with a type; `name` is the enum constant name, so
 * INVITE gives "INVITE" rather than its typeName.
 */
package com.calbeno.xm.sdk.common.rulesEngine.events

import androidx.annotation.Keep

@Keep
open class PresentationItem(@JvmField val type: PresentationItemType) {
    @JvmField val name = type.name
    override fun toString() = name

    companion object {
        @JvmField val invite = PresentationItem(PresentationItemType.INVITE)
        @JvmField val modalView = PresentationItem(PresentationItemType.MODAL_VIEW)
    }
}
