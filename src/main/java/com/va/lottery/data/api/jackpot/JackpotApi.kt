/*
 * Suspending contract that fetches a URL and returns string pairs.
 */
package com.va.lottery.data.api.jackpot

interface JackpotApi {
    suspend fun getJackpotData(xmlUrl: String): Map<String, String>
}
