/*
 * Holds performance monitoring settings in which every field is nullable, so any value may be
 * absent.
 */
package com.syvora.sdk.model

data class PerformanceMonitoringConfiguration(
  val key: String?,
  val endPoint: String?,
  val defaultMonitoringIntervalInMilliseconds: Int?,
  val providerName: String?,
  val options: PerformanceMonitoringOptions?,
)
