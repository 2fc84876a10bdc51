package com.syvora.sdk.infrastructure.logger

import androidx.annotation.Keep

@Keep
internal enum class LogLevel {
    /**
     * Declaration order is the severity order that Logger.isLoggable compares.
     */
    DEBUG, ERROR, NONE;
}
