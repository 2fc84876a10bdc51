package datetime

import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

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
