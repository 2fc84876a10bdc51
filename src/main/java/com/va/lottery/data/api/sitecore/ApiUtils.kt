/*
 * Turns raw string field values from content API responses into typed values: numbers, booleans,
 * colors, dates, normalized strings and image URLs. Bad input gives null or a caller-supplied
 * default instead of an exception, so one malformed field does not stop a response from being
 * mapped. The Int and Long parsers that take a default delegate to the nullable ones.
 */
package com.va.lottery.data.api.sitecore

import android.graphics.Color
import com.va.lottery.data.api.ApiConstants
import datetime.DateUtils
import java.math.BigDecimal
import java.util.Date

object ApiUtils {

    /**
     * Null, blank or non-numeric text makes the BigDecimal constructor throw, and the catch turns
     * that into null.
     */
    fun parseApiFieldAsNumber(value: String?): BigDecimal? {
        return try {
            BigDecimal(value)
        } catch (e: Exception) {
            null
        }
    }

    fun parseNullableApiString(value: String?): String? {
        return if (value.isNullOrBlank()) null
        else value
    }

    /**
     * Only the exact string "1" counts as true; null, "true" or " 1" give false.
     */
    fun parseSitecoreFieldAsCheckbox(value: String?): Boolean {
        return value == "1"
    }

    fun parseSitecoreFieldAsColor(value: String?): Int? {
        return try {
            Color.parseColor(value)
        } catch (e: Exception) {
            null
        }
    }

    fun parseSitecoreFieldAsInt(value: String?, defaultValue: Int = 0): Int {
        return parseSitecoreFieldAsNullableInt(value) ?: defaultValue
    }

    fun parseSitecoreFieldAsLong(value: String?, defaultValue: Long = 0): Long{
        return parseSitecoreFieldAsNullableLong(value) ?: defaultValue
    }

    fun parseSitecoreFieldAsNullableInt(value: String?): Int? {
        if (value == null) return null

        return try {
            value.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun parseSitecoreFieldAsNullableLong(value: String?): Long? {
        if (value == null) return null

        return try {
            value.toLong()
        } catch (e: Exception) {
            null
        }
    }

    fun parseSitecoreFieldAsUtcDate(value: String?): Date? {
        return try {
            DateUtils.slashDate
            DateUtils.parseCompactUtc(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Removes only space characters, not tabs, so "Big Prize" becomes "bigprize".
     */
    fun parseSitecoreFieldStringWithoutWhiteSpaceOrCapitals(value: String?): String? {
        return value?.replace(" ", "")?.lowercase()

    }

    /**
     * Keeps the text between the first '{' and the first '}', drops its hyphens and lowercases it,
     * so "{AB-12}" becomes the base URL plus "ab12.ashx". A missing bracket, or a '{' as the last
     * character, gives null.
     */
    fun parseSitecoreImageFieldAsUrl(value: String?): String? {
        if (value.isNullOrBlank()) return null

        val firstBracketIndex = value.indexOf('{')
        val lastBracketIndex = value.indexOf('}')

        if (firstBracketIndex == -1 || lastBracketIndex == -1) return null
        if (firstBracketIndex == (value.length - 1)) return null

        val guid = value.substring((firstBracketIndex + 1), lastBracketIndex)
            .replace("-", "")
            .lowercase()

        return "${ApiConstants.SITECORE_IMAGE_BASE_URL}$guid.ashx"
    }
}
