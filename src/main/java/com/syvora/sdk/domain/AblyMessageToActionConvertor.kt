package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.DomainConverter
import com.syvora.sdk.model.RealtimeMessageAction
import io.ably.lib.types.Message

/**
 * A realtime message's name says what happened; its data is kept as the raw text.
 */
class AblyMessageToActionConvertor : DomainConverter<Message, RealtimeMessageAction> {
    override fun toDomain(external: Message): RealtimeMessageAction {
        val raw = external.data?.toString() ?: ""
        return when (external.name) {
            "UpdateBalance" -> RealtimeMessageAction.UpdateBalance(raw)
            "BonusChanged" -> RealtimeMessageAction.BonusChanged(raw)
            "PlayerIdentityVerificationStatusChange" -> RealtimeMessageAction.PlayerIdentityVerificationStatusChange(raw)
            "PlayerSingeWinLimitExceeded" -> RealtimeMessageAction.PlayerSingeWinLimitExceeded(raw)
            "PlayerRealMoneyBalanceLimitExceeded" -> RealtimeMessageAction.PlayerRealMoneyBalanceLimitExceeded(raw)
            "ChatInvitation" -> RealtimeMessageAction.ChatInvitation(raw)
            "SelfExclusionEnd" -> RealtimeMessageAction.SelfExclusionEnd(raw)
            "RegulatorGamblingRegistryBannedLogout" -> RealtimeMessageAction.PlayerLogout.RegulatorGamblingRegistryBannedLogout(raw)
            "GeneralRestrictionLogout" -> RealtimeMessageAction.PlayerLogout.GeneralRestrictionLogout(raw)
            "MaxSessionTimeLimitLogout" -> RealtimeMessageAction.PlayerLogout.MaxSessionTimeLimitLogout(raw)
            "LoginDurationLimitLogout" -> RealtimeMessageAction.PlayerLogout.LoginDurationLimitLogout(raw)
            "LoginImmediateRestrictionLogout" -> RealtimeMessageAction.PlayerLogout.LoginImmediateRestrictionLogout(raw)
            "LoginManualRestrictionLogout" -> RealtimeMessageAction.PlayerLogout.LoginManualRestrictionLogout(raw)
            "PlayerLogout" -> RealtimeMessageAction.PlayerLogout.UnknownLogoutReason(raw)
            else -> RealtimeMessageAction.UnknownMessage(raw)
        }
    }
}
