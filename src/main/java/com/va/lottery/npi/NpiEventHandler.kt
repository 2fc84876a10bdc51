/*
 * Acts as a function object that receives each NGEvent and branches on its type. On every call it
 * reads the data store, session store, config and coroutine scope from the wrapper. Events that
 * are forwarded go through a coroutine launched in the wrapper's scope, which emits them to
 * wrapper.events, so invoke returns without waiting for any collector. GameError, the geolocation
 * events and any unmatched type have no effect.
 */
package com.va.lottery.npi

import com.syvora.sdk.NGCore
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.launch
import npi.NpiSdkClient
import java.math.BigDecimal

/**
 * Handles events emitted by the NPI SDK: updates the stored balance and cart state,
 * logs analytics and forwards selected events to the wrapper's event stream.
 */

class NpiEventHandler(
    val wrapper: NpiSdkClient,
) : (NGEvent) -> Unit {

    override fun invoke(event: NGEvent) {
        val dataStore = wrapper.dataStore
        val analytics = wrapper.sessionStore
        val config = wrapper.config
        val scope = wrapper.scope

        when (event) {
            is NGEvent.BalanceUpdated -> {
                // The balance arrives as a string in pence
                val balance = event.eventData.balance
                // trim is needed because the BigDecimal string constructor throws on surrounding
                // whitespace. For example, "1234 " becomes 1234 and then 12.34 after
                // movePointLeft(2). A value that cannot be parsed throws NumberFormatException out
                // of invoke.
                dataStore.setBalance(BigDecimal(balance.toString().trim()).movePointLeft(2))
            }

            is NGEvent.ShoppingCartStatusUpdated -> {
                dataStore.setCartItemCount(event.eventData.numberOfItems)
            }

            is NGEvent.ConnectionError -> {
                // Connection and widget errors share the event name and category, and differ only
                // in error_message; error_code is always sent empty.
                analytics.trackEvent(
                    "app_error",
                    mapOf(
                        "error_category" to "npi widget error",
                        "error_message" to "network error",
                        "error_code" to ""
                    )
                )
            }

            is NGEvent.WidgetError -> {
                analytics.trackEvent(
                    "app_error",
                    mapOf(
                        "error_category" to "npi widget error",
                        "error_message" to "generic error",
                        "error_code" to ""
                    )
                )
            }

            is NGEvent.GameError -> {
            }

            is NGEvent.RegistrationSucceeded -> {
                // If NGCore has no session when registration succeeds, PlayerID falls back to an
                // empty string.
                val participantProperties = mapOf(
                    "response" to "success",
                    "PlayerID" to (NGCore.getInstance().session?.playerID ?: "")
                )
                analytics.trackEvent("player_registration", participantProperties)
                // A successful registration logs two separate analytics events but is not
                // forwarded to the event stream, unlike RegistrationClose.
                analytics.trackEvent("Registration", emptyMap())


            }

            is NGEvent.RegistrationClose -> {
                analytics.trackEvent(
                    "player_registration",
                    mapOf("response" to "abandoned")
                )
                scope.launch { wrapper.events.emit(event) }
            }

            is NGEvent.DepositSucceeded -> {
                analytics.trackEvent("Donate", mapOf())
            }

            is NGEvent.UserEvent -> {
                // If eventAction is missing, handling ends with no analytics and no forwarding. A
                // present value that is not a String makes the cast throw ClassCastException.
                when (val eventName = event.eventData["eventAction"] as String?) {
                    null -> {
                        return
                    }

                    else -> {
                        // Category, label and value that are null or empty are each sent as "not
                        // set", so every tracked user event carries all three keys.
                        val category = event.eventData["eventCategory"] as String?
                        val label = event.eventData["eventLabel"] as String?
                        val value = event.eventData["eventValue"] as String?
                        val playerID = event.eventData["pid"] as String?

                        val params = mapOf(
                            "event_category" to (category.takeUnless { it.isNullOrEmpty() }
                                ?: "not set"),
                            "event_label" to (label.takeUnless { it.isNullOrEmpty() }
                                ?: "not set"),
                            "event_value" to (value.takeUnless { it.isNullOrEmpty() }
                                ?: "not set"),
                        )

                        analytics.trackEvent(eventName, params)
                        // This runs for every user event that has an action, so an absent or empty
                        // pid overwrites any earlier user_id with "not set".
                        analytics.setUserProperty("user_id", playerID.takeUnless { it.isNullOrEmpty() } ?: "not set")
                        // Both the action name and the pageName must match exactly; the same
                        // action on any other page leaves the biometric data in place.
                        if (eventName == "SetNewPasswordSubmitButtonClick" &&
                            event.eventData["pageName"] == "/two-factor-password-change-confirmation"
                        ) {
                            // The biometric login holds the old password: it is cleared.
                            config.clearBiometricInfo()
                        }
                        // The event is forwarded after the analytics calls, including for the
                        // password-change case.
                        scope.launch { wrapper.events.emit(event) }
                    }
                }
            }

            is NGEvent.GeolocationCheckFailed -> {}
            is NGEvent.GeolocationCheckPassed -> {}
            is NGEvent.GeolocationCheckStarted -> {}
            is NGEvent.LogIn -> {
                // Login, page, lobby, logout and login-closed events get no analytics here and are
                // only passed on to the wrapper's stream.
                scope.launch { wrapper.events.emit(event) }
            }

            is NGEvent.OpenPage -> {
                scope.launch { wrapper.events.emit(event) }
            }

            is NGEvent.BackToLobby -> {
                scope.launch { wrapper.events.emit(event) }
            }

            is NGEvent.LogOut -> {
                scope.launch { wrapper.events.emit(event) }
            }

            is NGEvent.LoginClosed -> {
                scope.launch { wrapper.events.emit(event) }
            }

            else -> {}
        }
    }
}
