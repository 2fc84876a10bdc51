package com.calbeno.xm.sdk.rulesEngine.tracking

import com.calbeno.xm.sdk.rulesEngine.invite.InviteMode

/**
 * The tracker's state while stories run: the one invite in progress, if any.
 */
open class RulesEngineTrackerState {
    private var inviteMode: InviteMode? = null

    open fun setInviteMode(inviteMode: InviteMode?) {
        this.inviteMode = inviteMode
    }

    open fun getInviteMode(): InviteMode? = inviteMode

    /**
     * The invite in progress has launched its survey.
     */
    open fun isSurveyActive(): Boolean = inviteMode?.isSurveyLaunched() == true

    /**
     * An invite is in progress and has been launched.
     */
    open fun hasPendingInvite(): Boolean = inviteMode?.isLaunched() == true
}
