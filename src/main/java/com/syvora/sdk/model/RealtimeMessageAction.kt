/*
 * Models incoming realtime messages as a closed set of kinds, each keeping the message text
 * unchanged. Because the hierarchy is sealed, a when over it can be exhaustive, and the logout
 * kinds share their own sealed parent so one branch can cover them all.
 */
package com.syvora.sdk.model

/**
 * Each subclass passes its raw to rawMessage, so both names hold the same string.
 */
sealed class RealtimeMessageAction(val rawMessage: String) {
    /**
     * Data-class equality and copy use only raw, since rawMessage is not a constructor property of
     * the subclass.
     */
    data class UpdateBalance(val raw: String) : RealtimeMessageAction(raw)
    data class BonusChanged(val raw: String) : RealtimeMessageAction(raw)

    data class PlayerIdentityVerificationStatusChange(val raw: String) : RealtimeMessageAction(raw)

    data class PlayerSingeWinLimitExceeded(val raw: String) : RealtimeMessageAction(raw)
    data class PlayerRealMoneyBalanceLimitExceeded(val raw: String) : RealtimeMessageAction(raw)

    data class ChatInvitation(val raw: String) : RealtimeMessageAction(raw)

    /**
     * Matching on PlayerLogout handles every logout kind, UnknownLogoutReason included, in one
     * branch.
     */
    sealed class PlayerLogout(rawLogoutMessage: String) : RealtimeMessageAction(rawLogoutMessage) {
        data class RegulatorGamblingRegistryBannedLogout(
            val raw: String
        ) : PlayerLogout(raw)

        data class GeneralRestrictionLogout(
            val raw: String
        ) : PlayerLogout(raw)

        data class MaxSessionTimeLimitLogout(
            val raw: String
        ) : PlayerLogout(raw)

        data class LoginDurationLimitLogout(
            val raw: String
        ) : PlayerLogout(raw)

        data class LoginImmediateRestrictionLogout(
            val raw: String
        ) : PlayerLogout(raw)

        data class LoginManualRestrictionLogout(
            val raw: String
        ) : PlayerLogout(raw)

        data class UnknownLogoutReason(
            val raw: String
        ) : PlayerLogout(raw)
    }

    data class SelfExclusionEnd(val raw: String) : RealtimeMessageAction(raw)

    //unknown
    data class UnknownMessage(val raw: String) : RealtimeMessageAction(raw)
}
