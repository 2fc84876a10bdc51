package com.syvora.sdk.model

/**
 * Sealed, so a when over these states needs no else branch.
 */
sealed interface CardScannerState {

    object Idle : CardScannerState

    object OpenCardScanner : CardScannerState

    data class CardData(
        val cardholder: String,
        val cardNumber: String,
        val expirationMonth: String,
        val expirationYear: String,
    ) : CardScannerState

    data class CardError(val code: String, val msg: String) : CardScannerState

}
