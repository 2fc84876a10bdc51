package com.va.lottery.data.domain.dashboard

/** What a promotion screen does once it opens: nothing, buy, or scan a ticket to enter. */
enum class PromoActionType {
    NONE,
    BUY,
    SCAN_TO_ENTER,
}
