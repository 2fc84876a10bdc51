package winning

import java.text.NumberFormat
import java.util.Locale

/** The money counter's amount format: grouped, two fraction digits unless a caller lowers them. */
object AmountFormatter {
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
}
