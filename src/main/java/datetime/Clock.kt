package datetime

import java.util.Date

/** The current time, behind an interface so date rules can be checked against a fixed time. */
interface Clock {
    fun now(): Date
}
