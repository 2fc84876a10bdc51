package com.calbeno.xm.sdk.rulesEngine.tracking

import com.calbeno.xm.sdk.rulesEngine.invite.InviteMode

/**
 * The state while no Rules Engine is configured: holds no invite.
 */
class StubTrackerState : RulesEngineTrackerState() {
    override fun setInviteMode(inviteMode: InviteMode?) {}
}
