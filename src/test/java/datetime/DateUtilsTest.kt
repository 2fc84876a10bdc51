package datetime

import java.time.Instant
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

class DateUtilsTest {

    companion object {
        private val systemZone = TimeZone.getDefault()

        // DateUtils loads on a phone set to Eastern Time, so its formatters see that default zone.
        @JvmStatic @BeforeClass fun easternDefault() = TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

        @JvmStatic @AfterClass fun restoreDefault() = TimeZone.setDefault(systemZone)
    }

    @Test
    fun isoTimestampsEndingInZAreUtc() {
        val drawTime = Instant.parse("2025-06-16T03:30:00Z")
        assertEquals(drawTime, DateUtils.parseIsoFlexible("2025-06-16T03:30:00.000Z")!!.toInstant())
        assertEquals(drawTime, DateUtils.parseIsoFlexible("2025-06-16T03:30:00Z")!!.toInstant())
    }

    @Test
    fun drawTimeIsSetInEasternTimeWhateverTheInstant() {
        // 2025-06-16 03:30 UTC is still June 15 in ET: the draw is at 23:00 ET on June 15.
        val instant = Date.from(java.time.Instant.parse("2025-06-16T03:30:00Z"))
        val draw = DateUtils.withDrawTime(instant, 23 * 60)!!
        val et = Calendar.getInstance(DateUtils.easternZone).apply { time = draw }
        assertEquals(15, et.get(Calendar.DAY_OF_MONTH))
        assertEquals(23, et.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, et.get(Calendar.MINUTE))
    }

    @Test
    fun ordinalSuffixesTreatTheTeensApart() {
        assertEquals("October 1st", DateUtils.formatOrdinalDate(LocalDate.of(2025, 10, 1)))
        assertEquals("October 11th", DateUtils.formatOrdinalDate(LocalDate.of(2025, 10, 11)))
        assertEquals("October 22nd", DateUtils.formatOrdinalDate(LocalDate.of(2025, 10, 22)))
        assertEquals("October 13th", DateUtils.formatOrdinalDate(LocalDate.of(2025, 10, 13)))
    }
}
