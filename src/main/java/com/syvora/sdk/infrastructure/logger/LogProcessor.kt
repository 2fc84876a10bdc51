package com.syvora.sdk.infrastructure.logger

internal interface LogProcessor {
    /**
     * Through Logger, message is never blank, but className may be.
     */
    fun logD(className: String, message: String)
    fun logE(className: String, message: String)

    /**
     * Currently used only by [ServerLogger]
     *
     * Server-side logs are collected even when [Logger.logLevel] is set to [LogLevel.NONE]
     **/
    val alwaysLog: Boolean
}
