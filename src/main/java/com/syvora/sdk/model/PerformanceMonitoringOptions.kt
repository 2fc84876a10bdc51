/*
 * Carries one nullable Boolean per monitored event, so each flag can be true, false or absent.
 */
package com.syvora.sdk.model

data class PerformanceMonitoringOptions(
  val activeTabsCount: Boolean?,
  val deposit: Boolean?,
  val fwReady: Boolean?,
  val instantGameLoad: Boolean?,
  val login: Boolean?,
  val loginWidgetLoad: Boolean?,
  val purchase: Boolean?,
  val registration: Boolean?,
)
