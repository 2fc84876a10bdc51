/*
 * The outcomes a failed ticket scan can end with: objects mark fixed cases, and data classes carry
 * message text, plus an optional title and paid flag for validation.
 */
package com.va.lottery.feature.ticket_scanner

sealed class ScanError {
    object UnknownApiError : ScanError()

    object NetworkApiError : ScanError()
    object TimeoutApiError : ScanError()

    data class SecondChanceActionableApiError(val message: String) : ScanError()

    object CancelledApiError : ScanError()

    data class ValidationApiError(val title: String?, val message: String, val isPaidByYou: Boolean?) : ScanError()
}
