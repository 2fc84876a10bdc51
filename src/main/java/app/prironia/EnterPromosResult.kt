/*
 * Wraps an optional ScanError; isErrorAbsent is fixed at construction to whether it is null.
 */
package app.prironia

import com.va.lottery.feature.ticket_scanner.ScanError

data class EnterPromosResult(
    val error: ScanError? = null
) {
    val isErrorAbsent: Boolean = error == null
}
