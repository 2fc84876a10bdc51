/*
 * Log thresholds ordered by severity; NONE, declared last, disables level-based output.
 */
package com.syvora.sdk.infrastructure.logger

import androidx.annotation.Keep

@Keep
enum class LogLevel {
    DEBUG, ERROR, NONE;
}
