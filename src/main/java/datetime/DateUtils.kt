/*
 * Formats, parses, shifts and compares java.util.Date values, plus a few java.time conversions,
 * mostly in terms of Eastern-time calendar days. A single object holds long-lived formatter
 * instances. The init block pins most display and parse formatters to America/New_York, pins the
 * Z-suffixed and compact formatters to UTC, and gives two formatters lowercase a.m./p.m. markers.
 * Day-level helpers such as shiftMillis and isBeforeDay cut a date to its ET day by formatting it
 * with slashDate and parsing the text back, so they depend on slashDate keeping its ET zone.
 * daysRemaining reads the clock only through todayProvider and nowProvider, and the parse helpers
 * turn any exception into null.
 */
package datetime

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Its formatter fields are shared instances configured once in init, so every caller formats
 * through the same objects, and changing one field's zone or symbols changes that output
 * everywhere.
 */
object DateUtils {

    // Shared formatters
    private val shortSlashDate: SimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
    /**
     * Set to ET in init; shiftMillis, isBeforeDay and parseSlashDate go through it, so 02:30 UTC
     * on Oct 8, 2025 reads as 10/07/2025 because ET is UTC-4 then.
     */
    val slashDate: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    val longDate: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
    private val slashDateTimeEt: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy h:mma 'ET'", Locale.US)
    private val timeOnlyEt: SimpleDateFormat = SimpleDateFormat("h:mma 'ET'", Locale.US)
    private val slashMonthDay: SimpleDateFormat = SimpleDateFormat("MM/dd", Locale.US)
    private val fullDayDate = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US)
    val fullDayTimeEt = SimpleDateFormat("EEEE, MMMM d, yyyy '@' h:mm a 'ET'", Locale.US)
    /**
     * The gaps after '@' and before the marker are non-breaking spaces (U+00A0); with the symbols
     * set in init this prints October 7, 2025 @ 9:30 p.m.
     */
    private val longDateTime = SimpleDateFormat("MMMM d, yyyy '@\u00a0'h:mm'\u00a0'a", Locale.US)

    // Full month name
    private val fullMonthName: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
    // 3-letter month label
    private val monthLabel: SimpleDateFormat = SimpleDateFormat("MMM", Locale.US)
    // Compact UTC (yyyyMMdd'T'HHmmss'Z')
    val compactUtc: SimpleDateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
    // Time only am/pm ("2:45PM")
    val timeOnly: SimpleDateFormat = SimpleDateFormat("h:mma", Locale.US)
    // ISO date & time (yyyy-MM-dd HH:mm:ss:SSS) plus pure ISO date (yyyy-MM-dd)
    val isoDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val isoDateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)
    /**
     * Used by parseIsoDateTime to produce a zone-less LocalDateTime; seconds and millis are
     * separated by a colon, e.g. 2025-10-07 21:30:00:000.
     */
    val isoDateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)

    /**
     * The Z is a literal, so the text is read as UTC only because init sets this formatter's zone
     * to UTC; parseIsoFlexible tries it first.
     */
    val isoDateTimeMillis: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    val isoDateTimeUtc: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

    // DateTimeFormatter patterns
    private val shortMonthDayYearDtf: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    val longDateTimeDtf: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)
    private val monthDay: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    /**
     * Has no zone and the Z is literal, so formatting prints the value's own local fields as given
     * and does not convert them to UTC.
     */
    val isoInstant: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    // canonical without millis
    val isoInstantNoMillis: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

    // Eastern Time zone (handles DST)
    val easternZone: TimeZone = TimeZone.getTimeZone("America/New_York")
    // UTC zone reference for compact timestamps
    private val utcZone: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Runs once when DateUtils is first used, after the formatter fields above exist; it mutates
     * those shared instances, so these zones hold for every later call.
     */
    init {
        // Apply Eastern Time to the display formatters
        shortSlashDate.timeZone = easternZone
        slashDateTimeEt.timeZone = easternZone
        slashDate.timeZone = easternZone
        fullDayDate.timeZone = easternZone
        fullDayTimeEt.timeZone = easternZone
        longDateTime.timeZone = easternZone
        fullMonthName.timeZone = easternZone
        // Lowercase a.m./p.m. markers
        val dfs = DateFormatSymbols(Locale.US)
        // Only the AM/PM strings are replaced; the same symbols object goes to both formatters
        // below, so each prints p.m. instead of PM.
        dfs.amPmStrings = arrayOf("a.m.", "p.m.")
        fullDayTimeEt.dateFormatSymbols = dfs
        longDateTime.dateFormatSymbols = dfs
        // Compact UTC always UTC zone
        compactUtc.timeZone = utcZone
        // With UTC set, 2025-10-07T01:30:00Z parses to that UTC instant, which ET shows as Oct 6,
        // 9:30 p.m.
        isoDateTimeMillis.timeZone = utcZone
        isoDateTimeUtc.timeZone = utcZone
        // ISO date in Eastern Time
        isoDate.timeZone = easternZone
    }

    // Source of the current date
    val todayProvider: () -> LocalDate = { LocalDate.now() }

    // Source of the current time
    val nowProvider: () -> Date = { Date() }

    // The date's ET day at the given time of day, in minutes after midnight
    fun withDrawTime(date: Date?, drawTime: Int): Date? {
        if (date == null) return null
        // The calendar works in ET, so the fields set below apply to the date's ET day, not its
        // UTC or default-zone day.
        val calendar = Calendar.getInstance(easternZone).apply { time = date }
        // drawTime is in minutes after midnight: 1290 gives hour 21 and minute 30. Calendar is
        // lenient by default, so a value of 1440 or more rolls into a later day.
        calendar.set(Calendar.HOUR_OF_DAY, drawTime / 60)
        calendar.set(Calendar.MINUTE, drawTime % 60)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    // Adds the given minutes and seconds in ET
    fun addOffset(
        date: Date?,
        minutes: Int = 0,
        seconds: Int = 0,
    ): Date? {
        if (date == null) return null
        val cal = Calendar.getInstance(easternZone)
        cal.time = date
        cal.add(Calendar.HOUR, 0)
        // Negative values move the date back; Calendar.add carries overflow, so seconds = 90 adds
        // 1 minute 30 seconds.
        cal.add(Calendar.MINUTE, minutes)
        cal.add(Calendar.SECOND, seconds)
        return cal.time
    }

    /**
     * Counts calendar days to the removal date, adds one while today's cutoff hasn't passed, then
     * clamps to 0..maxDays. Example with removal Oct 10, today Oct 7 and maxDays 7: 3 days
     * between, so 4 at 8 p.m. and 3 at 10 p.m.
     */
    fun daysRemaining(
        cash4LifeRemovalDate: OffsetDateTime,
        maxDays: Int,
    ): Int {
        val localDate = cash4LifeRemovalDate.toLocalDate()
        // today comes from todayProvider (the system default zone's date), and the removal date's
        // time of day is dropped; a past removal date gives a negative count.
        var daysRemaining = ChronoUnit.DAYS.between(todayProvider(), localDate)
        // cutoff 9:00 pm ET
        val currentTime = nowProvider()
        // shiftMillis cuts now to the start of its ET day and adds 20 h + 1 h = 75,600,000 ms.
        val todayGraceCutoffTime = shiftMillis(currentTime, 20 * 60 * 60 * 1000 + 60 * 60 * 1000)

        // A null cutoff, or a time exactly at the cutoff, still counts today.
        if (todayGraceCutoffTime == null || !currentTime.after(todayGraceCutoffTime)) {
            daysRemaining = daysRemaining + 1
        }
        // maxDays wins first, then any positive count is returned; zero and negative counts both
        // become 0.
        return if (daysRemaining > maxDays) {
            maxDays
        } else if (daysRemaining > 0) {
            daysRemaining.toInt()
        } else {
            0
        }
    }

    // Full day style: Tuesday, October 7, 2025
    fun formatFullDay(date: Date?): String = if (date != null) fullDayDate.format(date) else ""

    // October 7th
    fun formatOrdinalDate(date: LocalDate): String {
        val month = date.format(DateTimeFormatter.ofPattern("MMMM", Locale.US))
        val day = date.dayOfMonth
        // simple ordinal
        val suffix =
            when {
                // Checked first so that 11, 12 and 13 get th; after it, 21 gives st, 22 nd, 23 rd
                // and 31 st.
                day % 100 in 11..13 -> "th"
                day % 10 == 1 -> "st"
                day % 10 == 2 -> "nd"
                day % 10 == 3 -> "rd"
                else -> "th"
            }
        return "$month $day$suffix"
    }

    // 10/07
    fun formatMonthDay(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MM/dd", Locale.US))

    // 10/07/2025
    fun formatSlashDate(date: Date?): String = if (date != null) slashDate.format(date) else ""

    // Adds an offset in milliseconds to the start of the date's day (ET)
    fun shiftMillis(
        date: Date?,
        ms: Int,
    ): Date? = (if (date == null) null else slashDate.parse(slashDate.format(date)))?.let { Date(it.time + ms) }

    // day-precision before comparison (MM/dd/yyyy)
    fun Date.isBeforeDay(
        d2: Date?,
    ): Boolean =
        if (d2 == null) {
            false
        } else {
            // Both sides are cut to their ET day, so time of day is ignored: Oct 7 23:00 against
            // Oct 8 00:01 ET is true, and two times on the same ET day give false.
            slashDate.parse(slashDate.format(this))?.before(slashDate.parse(slashDate.format(d2))) == true
        }

    /**
     * Moves this date by days + 1 whole ET days, keeping its time, and compares strictly. With
     * days = 2 and this = Oct 7 10:00 ET, isBefore true asks whether lastMailer2 is before Oct 10
     * 10:00, and false asks whether it is after Oct 4 10:00.
     */
    fun Date.isWithinDays(
        lastMailer2: Date?,
        days: Int,
        isBefore: Boolean,
    ): Boolean {
        if (lastMailer2 == null) return false
        val cal =
            Calendar.getInstance(easternZone).apply {
                time = this@isWithinDays
            }
        val targetCal = Calendar.getInstance(easternZone).apply { time = lastMailer2 }
        return if (isBefore) {
            // true if lastMailer2 falls before days + 1 days after this date
            cal.add(Calendar.DAY_OF_MONTH, days + 1)
            targetCal.before(cal)
        } else {
            cal.add(Calendar.DAY_OF_MONTH, -days - 1)
            targetCal.after(cal)
        }
    }

    // Parse helpers; null on failure
    fun parseSlashDate(s: String?): Date? =
        s?.let {
            try {
                // SimpleDateFormat is lenient by default, so 13/01/2025 rolls into January 2026
                // instead of failing; only text it cannot read at all returns null.
                slashDate.parse(it)
            } catch (e: Exception) {
                null
            }
        }

    fun parseCompactUtc(s: String?): Date? =
        s?.let {
            try {
                compactUtc.parse(it)
            } catch (e: Exception) {
                null
            }
        }

    fun parseIsoDate(s: String?): Date? =
        s?.let {
            try {
                // Yields midnight at the start of that day in ET, because init gives isoDate the
                // Eastern zone.
                isoDate.parse(it)
            } catch (e: Exception) {
                null
            }
        }

    fun parseIsoDateTime(s: String): LocalDateTime? =
        try {
            LocalDateTime.parse(s, isoDateTime)
        } catch (e: Exception) {
            null
        }

    // ISO with millis, falling back to ISO without millis
    fun parseIsoFlexible(s: String?): Date? =
        s?.let {
            try {
                // If the millis form throws, the same text is tried without millis; null is
                // returned only if both attempts fail.
                isoDateTimeMillis.parse(it)
            } catch (e: Exception) {
                try {
                    isoDateTimeUtc.parse(it)
                } catch (e2: Exception) {
                    null
                }
            }
        }

    /**
     * Uses the JVM default zone, not ET, so near midnight it can name a different day than the ET
     * formatters.
     */
    fun toLocalDate(date: Date?): LocalDate? = date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()

    /**
     * Builds a new formatter on each call with no zone set, so it formats in the JVM default zone
     * rather than in slashDate's ET.
     */
    fun Date.toSlashDate(): String? =
        try {
            java.text.SimpleDateFormat("MM/dd/yyyy", Locale.US).format(this)
        } catch (e: Exception) {
            null
        }
}
