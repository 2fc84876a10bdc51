package com.calbeno.xm.sdk.surveymanagement.listener

import com.calbeno.xm.sdk.common.rulesEngine.events.EventPublisher
import com.calbeno.xm.sdk.common.rulesEngine.events.PresentationItem
import com.calbeno.xm.sdk.common.rulesEngine.listeners.PresentationEventListener
import com.calbeno.xm.sdk.common.storyEngine.listeners.BaseInviteListener

/**
 * Holds the app's invite listener and hands it the presentation events.
 */
internal object InviteListenerRegistry : PresentationEventListener {
    private var inviteListener: BaseInviteListener? = null

    fun setInviteListener(listener: BaseInviteListener?) {
        inviteListener = listener
        EventPublisher.shared.presentationDelegate = if (listener != null) this else null
    }

    override fun willPresent(item: PresentationItem) {
        inviteListener?.onPresenting(item)
    }

    override fun didPresent(item: PresentationItem) {
        inviteListener?.onPresented(item)
    }

    override fun didStopPresenting(item: PresentationItem) {
        inviteListener?.onStoppedPresenting(item)
    }
}
