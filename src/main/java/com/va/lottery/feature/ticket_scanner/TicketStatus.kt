package com.va.lottery.feature.ticket_scanner

/** A checked ticket's outcome; [value] is what the scan analytics report. */
enum class TicketStatus(val value: String) {
    WINNING("winning"),
    NON_WINNING("non-winning"),
    UNKNOWN("unknown");

    companion object {
        fun fromWinStatus(winStatus: Boolean?): TicketStatus = when (winStatus) {
            true -> WINNING
            false -> NON_WINNING
            null -> UNKNOWN
        }
    }
}
