package com.calbeno.xm.sdk.rulesEngine.story

import java.util.Date

public val Long.Companion.FAR_FUTURE: Long
    get() {
        // Well below Long.MAX_VALUE, leaving room to add date/time values
        return 92233720368547758
    }

public fun Date.hasElapsed(timeInterval: Long): Boolean {
    val currentTime = Date()

    // True at or after this time plus timeInterval milliseconds.
    return currentTime.time >= this.time + timeInterval
}
