package com.syvora.sdk.model

/**
 * Every field has a default, so PerformanceEvent() builds a valid event: service "RUM",
 * platformType "A", status "info", other text empty and every Long zero.
 */
data class PerformanceEvent(
    val service: String = "RUM",
    val timestamp: Long = 0,
    val timestampFormatted: Long = 0,
    val flowStartTime: Long = 0,
    val aggregaredFlowDuration: Long = 0,
    val source: String = "",
    val sourceVersion: String = "",
    val correlationId: String = "",
    val userFlow: String = "",
    val userFlowEvent: String = "",
    val casinoId: String = "",
    val environment: String = "",
    val platformType: String = "A",
    val userAgent: String = "",
    val uniqueDeviceId: String = "",
    val url: String = "",
    val countryCodeByIp: String = "",
    val errorCode: String = "",
    val errorAdditionalInfo1: String = "",
    val errorAdditionalInfo2: String = "",
    val additionalInfo: String = "",
    val gameId: String = "",
    val playMode: String = "",
    val status: String = "info",
    val message: String = "",
    val isGameLoadOnDemand: String = "",
    val session_id: String = "",
    val date: Long = 0,
)
