package com.va.lottery.feature.login

import androidx.annotation.StringRes
import com.va.lottery.R

/** The message shown for a failed login when the server sent none. */
enum class LoginError(@StringRes val resourceId: Int) {
    GENERIC(R.string.login_error_generic),
    SERVER_MAINTENANCE(R.string.login_error_server_maintenance),
    ACCOUNT_INACCESSIBLE(R.string.login_error_account_inaccessible),
    ACCOUNT_DISABLED(R.string.login_error_account_disabled),
    CANNOT_VERIFY_PERSONAL_INFORMATION(R.string.login_error_cannot_verify_personal_information),
    ADDITIONAL_INFORMATION_REQUIRED(R.string.login_error_additional_information_required),
    MAX_CODE_REQUESTS_REACHED(R.string.login_error_max_code_requests_reached),
    INCORRECT_PASSCODE(R.string.login_error_incorrect_passcode),
    PASSCODE_EXPIRED(R.string.login_error_passcode_expired),
    INCORRECT_CREDENTIALS(R.string.login_error_incorrect_credentials),
    ACCOUNT_LOCKED(R.string.login_error_account_locked),
    PASSWORD_MUST_BE_DIFFERENT(R.string.login_error_password_must_be_different),
    PASSWORD_COMPLEXITY_POLICY(R.string.login_error_password_complexity_policy),
}
