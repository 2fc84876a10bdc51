package app.text

import java.math.BigDecimal

/** Numbers as the servers write them: digits with optional sign, decimals and thousands commas. */
object NumberParser {
    /** "1,234.50" -> 1234.50; null for blank or non-numeric text. */
    fun parseBigDecimal(text: String): BigDecimal? =
        text.replace(",", "").trim().takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()

    /** A whole number, or null for blank, fractional or non-numeric text. */
    fun toLongOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()
}
