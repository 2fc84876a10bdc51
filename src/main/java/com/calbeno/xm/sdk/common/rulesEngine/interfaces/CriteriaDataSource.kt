package com.calbeno.xm.sdk.common.rulesEngine.interfaces

import com.calbeno.xm.sdk.common.configuration.SignificantEvent
import java.util.Date

/**
 * What the stories' criteria are measured against: launches, page views, significant events and
 * the invites already shown.
 */
interface CriteriaDataSource {
    fun getFirstLaunchDate(): Date?
    fun getLastLaunchDate(): Date?
    fun getLaunchCount(): Int
    fun getPageViews(): Int
    fun getShownInvites(): HashMap<String, Date?>
    val significantEvents: Map<String, SignificantEvent>

    /**
     * Records that the invite with this hash was shown at the given time.
     */
    fun logInviteShown(hash: String, date: Date)
}
