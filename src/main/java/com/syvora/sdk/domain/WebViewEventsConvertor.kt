package com.syvora.sdk.domain

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvora.sdk.infrastructure.DomainConverter
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.NGSession
import com.syvora.sdk.model.events.BalanceEventData
import com.syvora.sdk.model.events.EntityNotificationsEventData
import com.syvora.sdk.model.events.ErrorEventData
import com.syvora.sdk.model.events.GamesEventData
import com.syvora.sdk.model.events.InstantGameEventData
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.events.OpenPageEventData
import com.syvora.sdk.model.events.ReplayEventData
import com.syvora.sdk.model.events.SessionEventData
import com.syvora.sdk.model.events.ShoppingCartEventData
import com.syvora.sdk.model.events.TimeEventData
import com.syvora.sdk.model.events.UrlParamEventData
import com.syvora.sdk.model.events.VerificationUpdateEventData
import com.syvora.sdk.model.events.VibrateEventData
import org.json.JSONException
import org.json.JSONObject

class WebViewEventsConvertor : DomainConverter<String, NGEvent> {

    override fun toDomain(external: String): NGEvent {
        val rawEvent = JSONObject(external)
        // A message with no eventName gets UNKNOWN_EVENT_NAME, and the branch below turns it into
        // UnknownEvent. A message that literally uses that name is treated the same way.
        val eventName = rawEvent.optString(KEY_EVENT_NAME, UNKNOWN_EVENT_NAME)
        // optJSONObject gives null when eventData is missing or is not an object, for example a
        // string or an array. The empty fallback lets the helpers read fields and get defaults
        // instead of hitting null.
        val eventData = rawEvent.optJSONObject(KEY_EVENT_DATA) ?: JSONObject()
        // This is empty when eventData is missing, and it is the object's JSON text when eventData
        // is present. Gson parses this string, not the JSONObject above.
        val eventDataString = rawEvent.optString(KEY_EVENT_DATA)
        return when (eventName) {
            "mwc.onSessionStatusUpdate" -> getSessionStatus(eventDataString)
            "mwc.onLogoutSuccess" -> NGEvent.LogOut
            "mwc.registrationAborted" -> NGEvent.RegistrationClose
            "mwc.registrationSucceeded" -> NGEvent.RegistrationSucceeded
            "mwc.onDepositAborted" -> NGEvent.DepositClosed
            // The whole original message is kept here, not just its eventData, because there is no
            // name to route it by.
            UNKNOWN_EVENT_NAME -> NGEvent.UnknownEvent(external)

            "balanceUpdated" -> getGameBalance(eventName, eventData)
            "mwc.clearURLParams" -> NGEvent.ClearURLParams(
                eventData = eventDataString.fromJson(UrlParamEventData::class.java)
            )

            "mwc.onConnectionError" -> NGEvent.ConnectionError

            "dialog",
            "game-dialog" -> NGEvent.Dialog(eventData.toString())

            "gameError",
            "onGameLoadError" -> NGEvent.GameError(eventDataString.fromJson(ErrorEventData::class.java))

            "logout" -> NGEvent.GameLogout

            "mwc.onInstantGameOpenFromWidgets" -> NGEvent.InstantGameOpenFromWidgets(
                eventDataString.fromJson(InstantGameEventData::class.java)
            )

            "nghs.instantGame.replayStarted" -> NGEvent.InstantGameReplay(eventDataString.fromJson(ReplayEventData::class.java))
            "nghs.onUserEvent" -> {
                // This flattens the top-level keys to strings, and nested values become their JSON
                // text. For example, {"a":1,"b":{"c":2}} becomes a="1" and b="{\"c\":2}".
                NGEvent.UserEvent(
                    eventData.keys().asSequence().associateWith { eventData.get(it).toString() }.toMap()
                )
            }

            "backToLobby" -> NGEvent.BackToLobby
            "cashier" -> NGEvent.CashierWidget
            "switchToMoney" -> NGEvent.SwitchToMoney
            "nghs.onShowChat" -> NGEvent.ShowChat
            "nghs.onStartLoadingChat" -> NGEvent.StartLoadingChat

            "mwc.loginAborted" -> NGEvent.LoginClosed
            "fwReady" -> NGEvent.WidgetReady
            "reloadGame" -> NGEvent.ReloadGame
            "realityCheckContinue" -> NGEvent.RealityCheckContinue
            "realityCheckHistory" -> NGEvent.RealityCheckHistory
            "realityCheckExit" -> NGEvent.RealityCheckExit
            "realityCheckLogout" -> NGEvent.RealityCheckForcedLogout
            "onGameLoad" -> NGEvent.GameLoaded
            "autoplayStart" -> NGEvent.AutoplayStart
            "autoplayEnd" -> NGEvent.AutoplayEnd
            "nghs.loginError",
            "fwInitError" -> NGEvent.WidgetError(eventDataString.fromJson(ErrorEventData::class.java))

            "vibrate",
            "nghs.instantGame.vibrate" -> NGEvent.Vibrate(
                eventDataString.fromJson(
                    VibrateEventData::class.java
                )
            )

            "mwc.sessionDetails" -> getSessionDetails(eventDataString)
            "mwc.onGamesListUpdated" -> NGEvent.GameListUpdated(eventDataString.fromJson(GamesEventData::class.java))
            "mwc.openPage" -> getOpenPage(eventDataString)
            "mwc.onServerTimeUpdate" -> NGEvent.ServerTimeUpdated(eventDataString.fromJson(TimeEventData::class.java))
            "nghs.onVisitedBonuses" -> NGEvent.VisitedBonuses
            "nghs.onVerificationStatusUpdate" -> NGEvent.VerificationStatusUpdated(
                eventDataString.fromJson(VerificationUpdateEventData::class.java)
            )

            "nghs.onPaymentMethodSelected" -> NGEvent.PaymentMethodSelected(
                eventData.optString("paymentId")
            )

            "nghs.onHostLogin" -> NGEvent.HostLogin(
                eventData.optJSONObject("context")?.optString("actionType") ?: ""
            )

            "ngsdk.onSessionDataUpdate" -> NGEvent.SessionDataUpdate(eventData.toString())
            "mwc.onStateChange" -> getWidgetState(eventData)
            "mwc.onBalanceUpdated" -> getWidgetBalance(eventDataString, eventData)
            "mwc.depositSucceeded" -> NGEvent.DepositSucceeded(
                eventData.optBoolean(
                    "FirstTimeDeposit",
                    false
                )
            )

            "nghs.onOpenCardScanner" -> NGEvent.OpenCardScanner
            "nghs.onShowContactUs" -> NGEvent.ShowContactUs
            "nghs.onEntityNotificationsUpdate" -> NGEvent.EntityNotificationsUpdate(
                eventDataString.fromJson(EntityNotificationsEventData::class.java)
            )

            "mwc.shoppingCartStatusUpdated" -> NGEvent.ShoppingCartStatusUpdated(
                eventDataString.fromJson(ShoppingCartEventData::class.java)
            )

            else -> NGEvent.CommonEvent(eventName, eventData.toString())
        }
    }

    /**
     * A game balance is only typed when "value" parses as a number. A missing value reads as ""
     * and a non-numeric one fails, and both are passed on unchanged as a CommonEvent under the
     * same name. For value "5.1" and currencySymbol "£", the formatted text is "£5.1" and the
     * cents string is "510".
     */
    private fun getGameBalance(eventName: String, eventData: JSONObject): NGEvent {
        val amountString = eventData.optString("value")
        val amount = amountString.toDoubleOrNull()
        return if (amount == null) {
            NGEvent.CommonEvent(eventName, eventData.toString())
        } else {
            val currency = eventData.optString("currencySymbol")
            val formattedAmount = "$currency$amountString"
            // Rounding after the multiply absorbs floating-point error. 0.29 * 100 evaluates to
            // 28.999999999999996, and Math.round turns it into 29 where a plain truncation would
            // give 28.
            val amountInCents = Math.round(amount * 100).toString() // 23.45 -> 2345
            NGEvent.BalanceUpdated(
                BalanceEventData(
                    amountInCents,
                    "",
                    currency,
                    formattedAmount,
                    "",
                    formattedAmount,
                    amountInCents,
                    0,
                )
            )
        }
    }

    /**
     * A new Gson is built on every call. Gson fills fields from the JSON text regardless of Kotlin
     * nullability, so fields absent from the payload can still come back null.
     */
    private fun <T> String.fromJson(classOfT: Class<T>): T {
        return Gson().fromJson(this, classOfT)
    }

    /**
     * A LogIn is produced only when both the encrypted user ID and the session token are
     * non-blank. A blank value, a NullPointerException while reading the payload or a parse
     * failure all yield LogOut, so this helper never throws for bad data.
     */
    private fun getSessionDetails(eventData: String): NGEvent {
        return try {
            val sessionEventData = eventData.fromJson(SessionEventData::class.java)
            if (sessionEventData.encryptedUserID.isBlank() || sessionEventData.sessionToken.isBlank()) {
                NGEvent.LogOut
            } else {
                val encryptedUserId = sessionEventData.encryptedUserID
                val sessionToken = sessionEventData.sessionToken
                val userName = sessionEventData.playerName
                val userLastName = sessionEventData.playerLastName
                val userLanguage = sessionEventData.playerLanguage
                val userCurrency = sessionEventData.currencyCode
                val userCountry = sessionEventData.countryCode
                // uppercase() is locale-independent, so "abc" becomes "ABC" on every device.
                val playerRegulationType = sessionEventData.playerRegulationType.uppercase()
                val lastLoginTimestamp = sessionEventData.lastLoginTimeStamp
                val serverTimestamp = sessionEventData.serverTimeStamp
                NGEvent.LogIn(
                    NGSession(
                        encryptedUserId,
                        sessionToken,
                        userName,
                        userLastName,
                        userLanguage,
                        userCurrency,
                        userCountry,
                        playerRegulationType,
                        lastLoginTimestamp,
                        serverTimestamp
                    )
                )
            }
        } catch (e: NullPointerException) {
            Logger.logD(this, "Session details event data is empty")
            NGEvent.LogOut
        } catch (e: JsonSyntaxException) {
            Logger.logE(this, e, "Session details event couldn't be parsed")
            NGEvent.LogOut
        }
    }

    /**
     * This dispatches on the payload's status. "Login" builds a LogIn without the blank-ID and
     * blank-token check that getSessionDetails applies. "PlayerUpdated" is passed through
     * unparsed, and any other status, including a missing one, becomes LogOut. Failures are
     * handled the same way as in getSessionDetails.
     */
    private fun getSessionStatus(eventData: String): NGEvent {
        return try {
            val sessionEventData = eventData.fromJson(SessionEventData::class.java)
            when (sessionEventData.status) {
                "Login" -> {
                    NGEvent.LogIn(
                        NGSession(
                            sessionEventData.encryptedUserID,
                            sessionEventData.sessionToken,
                            sessionEventData.playerName,
                            sessionEventData.playerLastName,
                            sessionEventData.playerLanguage,
                            sessionEventData.currencyCode,
                            sessionEventData.countryCode,
                            sessionEventData.playerRegulationType.uppercase(),
                            sessionEventData.lastLoginTimeStamp,
                            sessionEventData.serverTimeStamp
                        )
                    )
                }

                "PlayerUpdated" -> {
                    // The event is re-emitted under its original name with the raw string, so
                    // listeners get the updated player data without it being mapped.
                    NGEvent.CommonEvent("mwc.onSessionStatusUpdate", eventData)
                }

                else -> {
                    NGEvent.LogOut
                }
            }
        } catch (e: NullPointerException) {
            Logger.logD(this, "Session status event data is empty")
            NGEvent.LogOut
        } catch (e: JsonSyntaxException) {
            Logger.logE(this, e, "Session status event couldn't be parsed")
            NGEvent.LogOut
        }
    }

    /**
     * "openInContactChat" pages become OpenChatPage when customInfo holds a "url"; every other
     * page becomes OpenPage. A message without eventData is passed on as a CommonEvent.
     */
    private fun getOpenPage(eventDataString: String): NGEvent {
        // The data given to the CommonEvent is a fixed "{}" and not the incoming text.
        if (eventDataString.isBlank()) return NGEvent.CommonEvent("mwc.openPage", "{}")
        val openPageEventData = eventDataString.fromJson(OpenPageEventData::class.java)
        if (openPageEventData.key == "openInContactChat") {
            try {
                // customInfo is serialized back to JSON text so that org.json can read "url" from
                // it. If customInfo is null, the text is "null" and JSONObject rejects it. A
                // missing "url" makes getString throw. Both cases land in the catch.
                val chatPage = Gson().toJson(openPageEventData.customInfo)
                val pageJson = JSONObject(chatPage)
                return NGEvent.OpenChatPage(
                    pageJson.getString("url")
                )
            } catch (e: JSONException) {
                // After logging, control falls through to the OpenPage return below, so a
                // contact-chat page without a usable url still arrives as a regular page.
                Logger.logE(
                    this,
                    "OpenPage openInContactChat event parsing failed " + e.message
                )
            }
        }
        // This rebuilds the payload with non-null parts. A missing customInfo becomes a bare
        // Any(). meta is kept only when its page is set; otherwise it is replaced by a MetaData
        // that wraps a bare Any().
        return NGEvent.OpenPage(
            OpenPageEventData(
                customInfo = openPageEventData.customInfo ?: Any(),
                key = openPageEventData.key,
                meta = openPageEventData.meta?.takeIf { meta ->
                    meta.page != null
                } ?: OpenPageEventData.MetaData(Any()),
            )
        )
    }

    /**
     * Blank data is passed on as a CommonEvent. Otherwise the Gson-parsed balance has its
     * currentLevelNumber overwritten from Loyalty.CurrentLevelNumber, which is read via org.json.
     * For {"Loyalty":{"CurrentLevelNumber":3}} the level is 3, and if Loyalty or the number is
     * absent it is 0.
     */
    private fun getWidgetBalance(eventDataString: String, eventData: JSONObject): NGEvent {
        if (eventDataString.isBlank()) return NGEvent.CommonEvent("mwc.onBalanceUpdated", eventData.toString())
        val balanceEventData = eventDataString.fromJson(BalanceEventData::class.java)
        val levelNumber = eventData.optJSONObject("Loyalty")?.optInt("CurrentLevelNumber") ?: 0
        // copy leaves the parsed object untouched and swaps in only the level.
        return NGEvent.BalanceUpdated(
            balanceEventData.copy(currentLevelNumber = levelNumber)
        )
    }

    /**
     * "active" and "idle" are the only recognized states. A missing State reads as "" and, like
     * any other value, is logged as an error and forwarded as WidgetStateChanged with the raw
     * JSON.
     */
    private fun getWidgetState(eventData: JSONObject): NGEvent {
        return when (eventData.optString("State")) {
            "active" -> NGEvent.WidgetStateActive
            "idle" -> NGEvent.WidgetStateClose
            else -> {
                Logger.logE(this, "Widget state is undefined - $eventData")
                NGEvent.WidgetStateChanged(eventData.toString())
            }
        }
    }

    companion object {
        const val UNKNOWN_EVENT_NAME = "unknownEvent"
        const val KEY_EVENT_NAME = "eventName"
        const val KEY_EVENT_DATA = "eventData"
    }
}
