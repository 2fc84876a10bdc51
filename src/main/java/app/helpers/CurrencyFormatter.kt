package app.helpers

import com.va.lottery.R
import resources.StringResources
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormatter {
    /**
     * FLOOR truncates, so 1,999.99 shows as $1,999 and never rounds up.
     */
    private val wholeCurrencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 0
        roundingMode = RoundingMode.FLOOR
    }
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    private val wholeNumberFormat: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
        maximumFractionDigits = 0
        roundingMode = RoundingMode.FLOOR
    }
    /**
     * Takes the US currency minimum of two fraction digits, so 5 prints as "5.00".
     */
    private val decimalNumberFormat: NumberFormat = NumberFormat.getInstance(Locale.US).apply { minimumFractionDigits = currencyFormat.minimumFractionDigits }
    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.US)
    private val preciseNumberFormat: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
        maximumFractionDigits = 5
    }

    /**
     * Pass a BigDecimal amount to this to return the cents of the amount.
     *
     * @param[transformToCents] When true the decimal point is dropped, so for 200.99 this
     * returns "99"; otherwise it returns ".99".
     */
    fun fractionalPart(
        amount: BigDecimal?,
        showCurrencySymbol: Boolean,
        transformToCents: Boolean = false
    ): String {
        if (amount == null) return ""
        else {
            // For 200.99 the remainder is 0.99, formatted "0.99", and substring drops the leading
            // zero to give ".99". 200.999 rounds to 1.00 and gives ".00".
            val fractionalPortion = amount.remainder(BigDecimal.ONE)
            val value = decimalNumberFormat.format(
                fractionalPortion.setScale(
                    2,
                    RoundingMode.HALF_UP
                )
            ).substring(1)

            return when (transformToCents) {
                true -> value.replace(".", "")
                false -> value
            }
        }
    }

    fun formatPrecise(value: BigDecimal?): String {
        if (value == null) return ""
        else return preciseNumberFormat.format(value)
    }

    fun formatWithCents(value: BigDecimal?, dollalignsAmount: Boolean): String {
        return if (value == null) "" else if (dollalignsAmount) currencyFormat.format(value) else decimalNumberFormat.format(
            value
        )
    }

    fun formatWhole(value: BigDecimal?, dollalignsAmount: Boolean): String {
        return if(value == null) "" else if(dollalignsAmount) wholeCurrencyFormat.format(value) else wholeNumberFormat.format(value)
    }

    /**
     * Does a comparison between the amount and the cents between the amount to know how to display
     * the value.
     *
     * For a amount less than 1k
     * 100 = $100
     * 100.99 = $100.99
     *
     * From 1K up to 1M the amount is rounded down to the thousand
     * 1,999 = $1,000
     *
     * Above 1M the amount is cut to three significant digits and shown with the
     * million or billion string, e.g. 2.8M or 5.49B.
     */
    fun formatCompact(value: BigDecimal?, stringResources: StringResources, dollalignsAmount: Boolean): String {
        fun addDollarSign(amount: String) = if(dollalignsAmount) currencySymbol() + amount else amount
        if (value == null) return ""

        // Keeps three significant digits and drops a zero fraction
        fun BigDecimal.configureAmount(): BigDecimal {
            // Three significant digits, floored: 2,849,000 becomes 2.849 million, then 2.84; 5.00
            // is trimmed to 5.
            val rounded = this.round(MathContext(3, RoundingMode.FLOOR))
            val r = if (rounded.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
                rounded.setScale(0, RoundingMode.DOWN)
            } else {
                rounded
            }
            return r
        }

        // Billions start at exactly 1,000,000,000, but millions start only above 1,000,000.
        return if (!value.isFewerThan(1_000_000_000)) {
            val value = value.movePointLeft(9).configureAmount()
            addDollarSign(stringResources.getString(R.string.amount_compact_billion, value.toString()))
        } else if (value.isGreaterThan(1_000_000)) {
            val value = value.movePointLeft(6).configureAmount()
            val r = addDollarSign(stringResources.getString(R.string.amount_compact_million, value.toString()))
            r
        } else if (!value.isFewerThan(1_000)) {
            // Floors to the thousand: 1,999 becomes 1, then 1,000, shown as $1,000. Exactly
            // 1,000,000 also lands here.
            formatWhole(value.movePointLeft(3).setScale(0, RoundingMode.DOWN).multiply(BigDecimal(1000)), dollalignsAmount)
        } else if (value.remainder(BigDecimal.ONE) > BigDecimal.ZERO) {
            formatWithCents(value, dollalignsAmount)
        } else {
            formatWhole(value, dollalignsAmount)
        }
    }

    private fun BigDecimal.isFewerThan(amount: Int): Boolean {
        val decimal: BigDecimal = BigDecimal(amount)
        return this.compareTo(decimal) < 0
    }

    private fun BigDecimal.isGreaterThan(amount: Int): Boolean {
        val decimal = BigDecimal(amount)
        return this.compareTo(decimal) > 0
    }

    /**
     * Formats the amount that shows that amount > 0 as K or M
     * For example:
     *  2,000 would be shown as $2K
     *  1,000,000 would show as $1M
     *  1,005,000 would return $1,005,000
     */
    fun formatLargeWhole(value: BigDecimal, stringResources: StringResources): String {
        val thousand = BigDecimal.valueOf(1_000)
        val million = BigDecimal.valueOf(1_000_000)
        val zero = BigDecimal.ZERO

        // 2,000 gives the thousand string with "2"; 1,005,000 has a remainder of 5,000 and is
        // printed in full.
        return if (value < thousand) {
            formatWhole(value, true)
        } else if (value < million) {
            if (value.remainder(thousand) > zero) formatWhole(value, true)
            else currencySymbol() + stringResources.getString(R.string.thousand_amount, value.movePointLeft(3).setScale(0, RoundingMode.DOWN).toString())
        } else {
            if (value.remainder(million) > zero) formatWhole(value, true)
            else currencySymbol() + stringResources.getString(R.string.million_amount, value.movePointLeft(6).setScale(0, RoundingMode.DOWN).toString())
        }
    }

    fun currencySymbol(): String {
        // The symbol comes from the US locale currency, matching every format in this object.
        return wholeCurrencyFormat.currency?.symbol ?: ""
    }
}
