/*
 * Defines a closed set of event types, each either a singleton object with no payload or a data
 * class carrying a typed payload, a raw string, a map or a few plain fields. Because the class is
 * sealed, every subtype is declared here, so a `when` over NGEvent can be checked for
 * exhaustiveness by the compiler.
 */
package com.syvora.sdk.model.events

import com.syvora.sdk.model.NGSession

/**
 * Adding a subtype makes each exhaustive `when` expression over NGEvent fail to compile until the
 * new case is handled.
 */
sealed class NGEvent {
    /**
     * Objects are singletons with no data, so each is matched by identity or with `is`.
     */
    object AutoplayStart : NGEvent()
    object AutoplayEnd : NGEvent()
    /**
     * Data classes compare by their fields, so two events with equal payloads are equal and share
     * a hash code.
     */
    data class BalanceUpdated(val eventData: BalanceEventData) : NGEvent()
    data class GameListUpdated(val eventData: GamesEventData) : NGEvent()
    data class ShoppingCartStatusUpdated(val eventData: ShoppingCartEventData) : NGEvent()
    data class GameError(val eventData: ErrorEventData) : NGEvent()
    data class WidgetError(val eventData: ErrorEventData) : NGEvent()
    data class ServerTimeUpdated(val eventData: TimeEventData) : NGEvent()
    /**
     * These string payloads are kept unparsed; any decoding is left to whoever handles the event.
     */
    data class SessionStatusUpdate(val eventData: String) : NGEvent()
    data class SessionDetails(val eventData: String) : NGEvent()
    data class SessionDataUpdate(val eventData: String) : NGEvent()
    data class PaymentMethodSelected(val eventData: String) : NGEvent()
    data class InstantGameReplay(val eventData: ReplayEventData) : NGEvent()
    data class InstantGameOpenFromWidgets(val eventData: InstantGameEventData) : NGEvent()

    object LogOut : NGEvent()
    object BackToLobby : NGEvent()
    object SwitchToMoney : NGEvent()
    object ShowChat : NGEvent()
    object ShowContactUs : NGEvent()
    object LoginRequired : NGEvent()
    object ReloadGame : NGEvent()
    object LoginClosed : NGEvent()
    object RegistrationClose : NGEvent()
    object RegistrationSucceeded : NGEvent()
    object DepositClosed : NGEvent()
    object CloseAll : NGEvent()
    /**
     * Only a flag is carried here, with no amount or other deposit detail.
     */
    data class DepositSucceeded(val firstDeposit: Boolean) : NGEvent()
    data class ClearURLParams(val eventData: UrlParamEventData) : NGEvent()

    data class VerificationStatusUpdated(val eventData: VerificationUpdateEventData) : NGEvent()
    data class OpenPage(val eventData: OpenPageEventData) : NGEvent()
    object GameLoaded : NGEvent()
    object WidgetReady : NGEvent()
    data class WidgetStartLoading(val eventData: String) : NGEvent()
    object WidgetStateActive : NGEvent()
    object WidgetStateClose : NGEvent()
    object WidgetTimeOut : NGEvent()
    object OpenCardScanner : NGEvent()
    data class HostLogin(val eventData: String) : NGEvent()
    object RealityCheckHistory : NGEvent()
    object RealityCheckExit : NGEvent()
    object RealityCheckContinue : NGEvent()
    object RealityCheckForcedLogout : NGEvent()
    object VisitedBonuses : NGEvent()
    data class OpenChatPage(val url: String) : NGEvent()
    /**
     * Keys and values are both plain strings, with no typed fields.
     */
    data class UserEvent(val eventData: Map<String, String>) : NGEvent()
    /**
     * Carries a name beside its data, so one type can stand for events that have no dedicated
     * subtype.
     */
    data class CommonEvent(val eventName: String, val eventData: String) : NGEvent()
    data class EntityNotificationsUpdate(val eventData: EntityNotificationsEventData) : NGEvent()
    object GameLogout : NGEvent()
    object CashierWidget : NGEvent()
    object ConnectionError : NGEvent()
    object StartLoadingChat : NGEvent()
    data class GeolocationCheckFailed(val code: Int, val message: String) : NGEvent()

    object GeolocationCheckPassed : NGEvent()
    object GeolocationCheckStarted : NGEvent()
    data class MailTo(val eventData: String) : NGEvent()
    data class Dialog(val eventData: String) : NGEvent()
    /**
     * The payload is nullable, so handlers must cope with a Vibrate event that carries no data.
     */
    data class Vibrate(val eventData: VibrateEventData?) : NGEvent()
    data class WidgetStateChanged(val eventData: String) : NGEvent()
    data class LogIn(val session: NGSession) : NGEvent()
    /**
     * Keeps only a raw string, with no typed payload to read.
     */
    data class UnknownEvent(val event: String) : NGEvent()
}
