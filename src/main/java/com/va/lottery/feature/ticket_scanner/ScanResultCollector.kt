/*
 * Collects a flow of nullable ScanError values and turns each into an error dialog on the given
 * PriroNiaFragment, passing the scanner mode along unchanged. Title, message and button text are
 * picked per error kind. A null value opens nothing, and every dialog gets null as its fourth
 * field.
 */
package com.va.lottery.feature.ticket_scanner

import com.va.lottery.R
import com.va.lottery.feature.promos.PriroNiaErrorUiModel
import kotlinx.coroutines.flow.FlowCollector

class ScanResultCollector(
    private val fragment: PriroNiaFragment,
    private val mode: PriroNiaFragment.ScannerMode
) : FlowCollector<ScanError?> {

    override suspend fun emit(value: ScanError?) {
        when (value) {
            is ScanError.SecondChanceActionableApiError -> {
                // Shows the error's own message under the overflow title.
                fragment.openDialog(
                    PriroNiaErrorUiModel(
                        fragment.getString(R.string.ticket_scanner_overflow_error_title),
                        value.message,
                        fragment.getString(R.string.dialog_ok_button_text),
                        null
                    ),
                    mode
                )
            }

            is ScanError.ValidationApiError -> {
                // The error's title is used when present, otherwise a string resource. isPaidByYou
                // is a nullable Boolean, so only true switches the button to the invite-friend
                // text and sets the flag; null and false give the plain OK button.
                fragment.openDialog(
                    PriroNiaErrorUiModel(
                        value.title ?: fragment.getString(R.string.ticket_scanner_validation_error_title),
                        value.message,
                        when (value.isPaidByYou) {
                            true -> fragment.getString(R.string.ticket_scanner_hold_action_invite_friend)
                            else -> fragment.getString(R.string.dialog_ok_button_text)
                        },
                        null
                    ),
                    mode,
                    isPaidByYou = value.isPaidByYou == true
                )
            }

            null -> {}
            else -> {
                // Any other ScanError subtype shows only fixed resource texts.
                fragment.openDialog(
                    PriroNiaErrorUiModel(
                        fragment.getString(R.string.ticket_scanner_overflow_error_title),
                        fragment.getString(R.string.ticket_scanner_scan_error_error_dialog_message),
                        fragment.getString(R.string.dialog_ok_button_text),
                        null
                    ),
                    mode
                )
            }
        }
    }
}
