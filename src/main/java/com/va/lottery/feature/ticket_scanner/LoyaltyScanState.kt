package com.va.lottery.feature.ticket_scanner

/**
 * Loyalty points of a scanned ticket: BEING_AWARDED (points granted by this scan), CLAIMED (granted
 * by an earlier scan), IN_GEM_PENDING (granted, not yet posted), DEFAULT (no loyalty outcome: not
 * signed in or no loyalty data).
 */
enum class LoyaltyScanState {
    BEING_AWARDED,
    CLAIMED,
    IN_GEM_PENDING,
    DEFAULT
}
