/*
 * Converts between a JSON object and LoginPersonalDetails for Moshi. fromJson matches each key to
 * an index through the options table, decodes its value with the one shared nullable String
 * adapter, and clears that key's presence bit in a mask. The final mask picks either the primary
 * constructor or a reflected default-arguments constructor. toJson writes all eight keys in a
 * fixed order with the same adapter, and the only state kept between calls is the cached
 * constructor.
 */
package com.va.lottery.data.api.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [LoginPersonalDetails].
 *
 * The field mapping is:
 * - `"PlayerID"` → [LoginPersonalDetails.playerId]
 * - `"FirstName"` → [LoginPersonalDetails.firstName]
 * - `"LastName"` → [LoginPersonalDetails.lastName]
 * - `"Balance"` → [LoginPersonalDetails.balance]
 * - `"CurrencyCode"` → [LoginPersonalDetails.currencyCode]
 * - `"LanguageCode"` → [LoginPersonalDetails.languageCode]
 * - `"LastLoginDate"` → [LoginPersonalDetails.lastLoginDate]
 * - `"BonusPolicyID"` → [LoginPersonalDetails.bonusPolicyID]
 */
class LoginPersonalDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginPersonalDetails>() {

    /** Pre-computed options for fast field name matching during [fromJson]. */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlayerID", "FirstName", "LastName", "Balance",
        "CurrencyCode", "LanguageCode", "LastLoginDate", "BonusPolicyID",
    )

    /** Pre-built adapter for nullable String fields. */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playerId")

    @Volatile
    private var constructorRef: Constructor<LoginPersonalDetails>? = null

    /**
     * Deserialises a [LoginPersonalDetails] instance from the given [reader].
     *
     * Each field read clears its bit in a mask. If every field was present, the primary
     * constructor is called; otherwise the synthetic default-arguments constructor is
     * invoked by reflection so absent fields take their default values.
     */
    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): LoginPersonalDetails {
        // Locals start as null, so a key that never appears leaves its value null when it reaches
        // the constructor.
        var playerId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var balance: String? = null
        var currencyCode: String? = null
        var languageCode: String? = null
        var lastLoginDate: String? = null
        var bonusPolicyID: String? = null

        // Starts with all 32 bits set. Bits 0 to 7 stand for the eight keys in options order, and
        // the upper 24 bits stay set throughout.
        var mask0 = -1 // A set bit marks a field that was absent from the JSON

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table. A
            // repeated key clears the same bit again, and its later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    playerId = nullableStringAdapter.fromJson(reader)
                    // A JSON null still counts as present: the bit is cleared even though playerId
                    // stays null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    balance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    languageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lastLoginDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bonusPolicyID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown field name — skip it
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when all eight low bits were cleared. For example, a body with only PlayerID
        // and Balance clears bits 0x1 and 0x8 and gives 0xFFFFFFF6, so the else branch runs.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            // All fields provided — use the primary constructor
            LoginPersonalDetails(
                playerId = playerId,
                firstName = firstName,
                lastName = lastName,
                balance = balance,
                currencyCode = currencyCode,
                languageCode = languageCode,
                lastLoginDate = lastLoginDate,
                bonusPolicyID = bonusPolicyID,
            )
        } else {
            // Some fields missing — use the default-arguments constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the eight parameters, then an int whose set bits
                // mark parameters to replace with their defaults, then a marker argument, which is
                // passed as null below.
                localConstructor = LoginPersonalDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }
            // Passing mask0 makes each absent key take its declared default, which is null for all
            // eight.
            localConstructor.newInstance(
                playerId,
                firstName,
                lastName,
                balance,
                currencyCode,
                languageCode,
                lastLoginDate,
                bonusPolicyID,
                mask0,
                null,
            )
        }
    }

    /**
     * Serialises a [LoginPersonalDetails] instance to the given [writer].
     */
    @Suppress("CyclomaticComplexMethod")
    override fun toJson(writer: JsonWriter, value: LoginPersonalDetails?) {
        // A null value is rejected; writing a JSON null needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key name goes to the writer on every call, null values included, in the same order
        // as options.
        writer.name("PlayerID")
        nullableStringAdapter.toJson(writer, value.playerId)
        writer.name("FirstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("Balance")
        nullableStringAdapter.toJson(writer, value.balance)
        writer.name("CurrencyCode")
        nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.name("LanguageCode")
        nullableStringAdapter.toJson(writer, value.languageCode)
        writer.name("LastLoginDate")
        nullableStringAdapter.toJson(writer, value.lastLoginDate)
        writer.name("BonusPolicyID")
        nullableStringAdapter.toJson(writer, value.bonusPolicyID)
        writer.endObject()
    }

    /**
     * Only labels the adapter; 42 is just the builder's starting capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoginPersonalDetails").append(')')
    }
}
