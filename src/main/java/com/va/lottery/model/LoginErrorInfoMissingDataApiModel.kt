/*
 * Lists the kinds of missing login data, each carried on the wire by its string value. fromValue
 * turns one comma-separated string into a set of constants, and the nested adapter uses it to read
 * a single JSON string. The adapter writes a set back as one comma-joined string.
 */
package com.va.lottery.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = false)
enum class LoginErrorInfoMissingDataApiModel(val value: String) {
    @Json(name = "NewPassword")
    NEW_PASSWORD("NewPassword"),

    @Json(name = "OneTimePassword")
    ONE_TIME_PASSWORD("OneTimePassword"),

    @Json(name = "TermsAndConditions")
    TERMS_AND_CONDITIONS("TermsAndConditions");

    /**
     * Returns the wire value, so string templates and joins show NewPassword rather than
     * NEW_PASSWORD.
     */
    override fun toString(): String = value

    companion object {
        fun fromValue(value: String): Set<LoginErrorInfoMissingDataApiModel> {
            // Each entry is trimmed and matched ignoring case. For example, "NewPassword,
            // onetimepassword" becomes {NEW_PASSWORD, ONE_TIME_PASSWORD}, and repeated entries
            // collapse in the set. A blank entry, such as one left by a trailing comma, matches
            // nothing and throws.
            return value.split(",").map { loginErrorInfoMissingDataApiModel ->
                enumValues<LoginErrorInfoMissingDataApiModel>().find {
                    it.value.equals(loginErrorInfoMissingDataApiModel.trim(), ignoreCase = true)
                } ?: throw JsonDataException("Unknown enum value: $loginErrorInfoMissingDataApiModel")
            }.toSet()
        }
    }

    @JsonClass(generateAdapter = false)
    class CustomTypeAdapterFactory : JsonAdapter<Set<LoginErrorInfoMissingDataApiModel>>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Set<LoginErrorInfoMissingDataApiModel> {
            return LoginErrorInfoMissingDataApiModel.fromValue(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Set<LoginErrorInfoMissingDataApiModel>?) {
            if (value != null) {
                // {NEW_PASSWORD, TERMS_AND_CONDITIONS} is written as
                // "NewPassword,TermsAndConditions", in the set's iteration order.
                writer.value(value.joinToString(",") { it.value })
            }
        }
    }
}
