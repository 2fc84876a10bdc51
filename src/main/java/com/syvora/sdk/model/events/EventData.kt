/*
 * Groups string constants for event payloads into two sections, key names and their values, so
 * callers share one spelling for each, including mixed casing such as State and context.
 */
package com.syvora.sdk.model.events

object EventData {
    // Keys
    const val STATE_KEY = "State"
    const val CONTEXT_KEY = "context"
    const val BALANCE_CURRENCY = "currencySymbol"
    const val BALANCE_VALUE = "value"
    const val LOGIN_ACTION_TYPE_KEY = "actionType"
    const val PAYMENT_METHOD_ID = "paymentId"

    // Values
    const val STATUS_ACTIVE = "active"
    const val STATUS_IDLE = "idle"
    const val FIRST_TIME_DEPOSIT = "FirstTimeDeposit"
    const val STATUS_PLAYER_UPDATED = "PlayerUpdated"
    const val STATUS_LOG_IN = "Login"
}
