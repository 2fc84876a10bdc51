package com.va.lottery.data.api.login.model

import f6.o_2
import f6.t

/**
 * sessionToken and playerId are passed under the names SessionToken and PlayerID.
 */
interface LogoutApi {
    @o_2("logout")
    suspend fun logout(
        @t("SessionToken") sessionToken: String,
        @t("PlayerID") playerId: String,
    ): LogoutResponseApiModel
}
