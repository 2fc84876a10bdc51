/*
 * Pairs a nullable enabled flag with a nullable configuration; either may be absent.
 */
package com.syvora.sdk.model

data class PerformanceMonitoring(
    val isEnabled: Boolean?,
    val configurations: PerformanceMonitoringConfiguration?,
)
