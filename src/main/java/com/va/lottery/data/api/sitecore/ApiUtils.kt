package com.va.lottery.data.api.sitecore

import android.graphics.Color
import com.va.lottery.data.api.ApiConstants
import datetime.DateUtils
import java.math.BigDecimal
import java.util.Date

object ApiUtils {

    /**
     * Both null and malformed text make the BigDecimal constructor throw, and both come back as
     * null. For example, "12.50" gives 12.50.
     */
    fun String?.parseApiFieldAsNumber(): BigDecimal? {
        return try {
            BigDecimal(this)
        } catch (e: Exception) {
            null
        }
    }

    fun String?.parseNullableApiString(): String? {
        return if (this.isNullOrBlank()) null
        else this
    }

    /**
     * Only the exact string "1" counts as checked. Null, "true" and " 1" are all false.
     */
    fun String?.parseSitecoreFieldAsCheckbox(): Boolean {
        return this == "1"
    }

    /**
     * Null or any text Color.parseColor rejects gives null, not an exception.
     */
    fun String?.parseSitecoreFieldAsColor(): Int? {
        return try {
            Color.parseColor(this)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Missing and unparseable input both give defaultValue. Use the nullable variant to tell them
     * apart.
     */
    fun String?.parseSitecoreFieldAsInt(defaultValue: Int = 0): Int {
        return parseSitecoreFieldAsNullableInt() ?: defaultValue
    }

    fun String?.parseSitecoreFieldAsLong(defaultValue: Long = 0): Long{
        return parseSitecoreFieldAsNullableLong() ?: defaultValue
    }

    fun String?.parseSitecoreFieldAsNullableInt(): Int? {
        if (this == null) return null

        return try {
            this.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun String?.parseSitecoreFieldAsNullableLong(): Long? {
        if (this == null) return null

        return try {
            this.toLong()
        } catch (e: Exception) {
            null
        }
    }

    fun String?.parseSitecoreFieldAsUtcDate(): Date? {
        return try {
            DateUtils.slashDate
            DateUtils.parseCompactUtc(this)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only plain spaces are removed, so tabs and newlines stay. For example, "Big Win" gives
     * "bigwin".
     */
    fun String?.parseSitecoreFieldStringWithoutWhiteSpaceOrCapitals(): String? {
        return this?.replace(" ", "")?.lowercase()

    }

    fun String?.parseSitecoreImageFieldAsUrl(): String? {
        if (this.isNullOrBlank()) return null

        val firstBracketIndex = this.indexOf('{')
        val lastBracketIndex = this.indexOf('}')

        // Text without braces has no GUID to build a URL from.
        if (firstBracketIndex == -1 || lastBracketIndex == -1) return null
        // A '{' at the very end would leave an empty GUID.
        if (firstBracketIndex == (this.length - 1)) return null

        // For example, "{AB12-CD34}" gives SITECORE_IMAGE_BASE_URL + "ab12cd34.ashx".
        val guid = this.substring((firstBracketIndex + 1), lastBracketIndex)
            .replace("-", "")
            .lowercase()

        return "${ApiConstants.SITECORE_IMAGE_BASE_URL}$guid.ashx"
    }
}
