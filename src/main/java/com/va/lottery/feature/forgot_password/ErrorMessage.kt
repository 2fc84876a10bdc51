package com.va.lottery.feature.forgot_password

/** Title and message of an error dialog. */
data class ErrorMessage(val title: String, val message: String)
