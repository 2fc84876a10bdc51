/*
 * Controls periodic location retrieval, with a configurable period in seconds and explicit start
 * and stop calls.
 */
package com.syvora.sdk.domain

interface PeriodicalGeoLocationRepository {
    fun setTime(periodSec: Int)
    fun start()
    fun stop()
}
