/*
 * Holds an error's code, an arbitrary custom payload and a message; @Keep stops shrinking.
 */
package com.syvora.sdk.model.events

import androidx.annotation.Keep

@Keep
data class ErrorCustomInfo(val CODE: Int, val CUSTOM_INFO: Any, val MESSAGE: String)
