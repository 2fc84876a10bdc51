package com.va.lottery.view.errors

import androidx.annotation.StringRes
import com.va.lottery.R

/**
 * The kinds of full-screen error, each with its title, message and button text. The compose
 * ErrorView picks the analytics screen by position: the two generic kinds first, then the two
 * connection kinds, then MAINTENANCE, NO_PELMEREN.
 */
enum class ErrorViewType(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val buttonRes: Int,
) {
    GENERIC_ERROR(R.string.error_generic_title, R.string.global_please_try_again, R.string.all_connection_error_try_again),
    GENERIC_ERROR_TICKET_SCANNING(R.string.error_generic_title, R.string.error_ticket_scanning_message, R.string.all_connection_error_try_again),
    CONNECTION_ERROR(R.string.error_connection_title, R.string.all_connection_error_info, R.string.all_connection_error_try_again),
    CONNECTION_ERROR_TICKET_SCANNING(R.string.error_connection_title, R.string.error_ticket_scanning_connection_message, R.string.all_connection_error_try_again),
    MAINTENANCE(R.string.error_maintenance_title, R.string.error_maintenance_message, R.string.all_connection_error_try_again),
    NO_PELMEREN(R.string.error_no_pelmeren_title, R.string.error_no_pelmeren_message, R.string.error_no_pelmeren_button),
    FORCED_UPDATE(R.string.error_forced_update_title, R.string.error_forced_update_message, R.string.update),
}
