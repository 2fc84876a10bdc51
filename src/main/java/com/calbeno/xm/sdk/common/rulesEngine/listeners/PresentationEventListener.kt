package com.calbeno.xm.sdk.common.rulesEngine.listeners

import com.calbeno.xm.sdk.common.rulesEngine.events.PresentationItem

/**
 * Observer for the presentation lifecycle of a PresentationItem; each method's comment says when
 * it fires.
 */
internal interface PresentationEventListener {
    /**
     * Fires when an item is about to be presented
     */
    fun willPresent(item: PresentationItem)

    /**
     * Fires when an item was presented
     */
    fun didPresent(item: PresentationItem)

    /**
     * Fires when an item stopped being presented.
     */
    fun didStopPresenting(item: PresentationItem)
}
