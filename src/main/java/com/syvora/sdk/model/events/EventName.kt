/*
 * Holds event name strings as compile-time constants in sections marked IE, GH, MWC and widget
 * wrapper. IE names carry the nghs. prefix and MWC names carry mwc., while all but one GH name
 * have no prefix. Being const val, the values are inlined into callers, so a changed string takes
 * effect only after those callers are recompiled.
 */
package com.syvora.sdk.model.events

object EventName {
    // IE

    const val instantGameReplay = "nghs.instantGame.replayStarted"
    const val instantGameVibrate = "nghs.instantGame.vibrate"
    const val loginError = "nghs.loginError"
    const val paymentMethodSelected = "nghs.onPaymentMethodSelected"
    const val showChat = "nghs.onShowChat"
    const val showContactUs = "nghs.onShowContactUs"
    const val userEvent = "nghs.onUserEvent"
    const val entityNotificationsUpdate = "nghs.onEntityNotificationsUpdate"
    const val onHostLogin = "nghs.onHostLogin"
    const val openCardScanner = "nghs.onOpenCardScanner"
    const val visitedBonuses = "nghs.onVisitedBonuses"
    const val verificationStatusUpdated = "nghs.onVerificationStatusUpdate"

    // GH
    const val gameError = "gameError"
    const val gameLogout = "logout"
    const val gameLoad = "onGameLoad"
    const val gameLoadError = "onGameLoadError"
    const val vibrate = "vibrate"
    const val inGameBalanceUpdated = "balanceUpdated"
    const val reloadGame = "reloadGame"
    /**
     * Unlike the other GH names, this one carries the nghs. prefix.
     */
    const val startLoadingChat = "nghs.onStartLoadingChat"
    const val switchToMoney = "switchToMoney"
    const val dialog = "dialog"
    const val realityCheckForcedLogout = "realityCheckLogout"
    const val realityCheckExit = "realityCheckExit"
    const val realityCheckContinue = "realityCheckContinue"
    const val realityCheckHistory = "realityCheckHistory"
    const val autoplayStart = "autoplayStart"
    const val autoplayEnd = "autoplayEnd"
    const val backToLobby = "backToLobby"
    /**
     * Hyphenated, unlike every other GH string.
     */
    const val gameDialog = "game-dialog"
    const val cashierWidget = "cashier"

    // MWC
    const val sessionDetails = "mwc.sessionDetails"
    const val openPage = "mwc.openPage"
    const val serverTimeUpdated = "mwc.onServerTimeUpdate"
    /**
     * The constant balanceUpdated holds mwc.onBalanceUpdated; the plain string balanceUpdated
     * belongs to inGameBalanceUpdated above.
     */
    const val balanceUpdated = "mwc.onBalanceUpdated"
    /**
     * The constant names say Closed or Close while the strings say Aborted; only the string value
     * identifies the event.
     */
    const val loginClosed = "mwc.loginAborted"
    const val registrationClose = "mwc.registrationAborted"
    const val depositClosed = "mwc.onDepositAborted"
    const val gamesListUpdated = "mwc.onGamesListUpdated"
    const val clearURLParams = "mwc.clearURLParams"
    const val shoppingCartStatusUpdated = "mwc.shoppingCartStatusUpdated"
    const val onLogoutSuccess = "mwc.onLogoutSuccess"
    const val instantGameOpenFromWidgets = "mwc.onInstantGameOpenFromWidgets"
    const val sessionStatusUpdate = "mwc.onSessionStatusUpdate"
    const val registrationSucceeded = "mwc.registrationSucceeded"
    const val depositSucceeded = "mwc.depositSucceeded"
    const val connectionError = "mwc.onConnectionError"

    // Widget wrapper
    const val widgetStateChanged = "mwc.onStateChange"
    /**
     * Both of these wrapper names use an unprefixed fw form, unlike widgetStateChanged.
     */
    const val widgetReady = "fwReady"
    const val widgetError = "fwInitError"

    /**
     * Sits outside every section and uses its own ngsdk. prefix.
     */
    const val sessionDataUpdate = "ngsdk.onSessionDataUpdate"
}
