/*
 * Models a card scanner as one of four sealed states (idle, open request, scanned card details, or
 * an error with code and description), so an exhaustive when over it must handle all four.
 */
package com.syvora.sdk.model

sealed interface CardScannerState {

    object Idle : CardScannerState

    object OpenCardScanner : CardScannerState

    data class CardData(
        val cardHolderName: String,
        val cardNumber: String,
        val expiringMonth: String,
        val expiringYear: String,
    ) : CardScannerState

    data class CardError(val code: String, val description: String) : CardScannerState

}
