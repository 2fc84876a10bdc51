package datetime

import java.util.Date

class ClockImpl : Clock {
    override fun now(): Date = Date()
}
