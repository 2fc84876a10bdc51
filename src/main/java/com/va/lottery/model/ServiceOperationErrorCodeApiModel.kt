/*
 * Maps numeric service status codes to named constants and back, with UNKNOWN for any code not
 * listed. The nested adapter reads and writes the code as a bare JSON number through fromValue and
 * value.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class ServiceOperationErrorCodeApiModel(val value: Int) {

    @Json(name = "0")
    SUCCESS(0),

    @Json(name = "100000")
    TEMPORARY_ERROR(100000),

    @Json(name = "100004")
    PASSWORD_MUST_BE_DIFFERENT(100004),

    @Json(name = "100007")
    SYSTEM_MAINTENANCE(100007),

    @Json(name = "100026")
    PASSWORD_COMPLEXITY_POLICY(100026),

    @Json(name = "150003")
    ACCOUNT_INACCESSIBLE(150003),

    @Json(name = "150005")
    ACCOUNT_DISABLED(150005),

    @Json(name = "150006")
    ACCOUNT_DISABLED_UNTIL_DATE(150006),

    @Json(name = "150033")
    UNABLE_TO_VERIFY_INFORMATION(150033),

    @Json(name = "150099")
    ADDITIONAL_INFORMATION_REQUIRED(150099),

    @Json(name = "150100")
    MAX_CODE_REQUESTS_REACHED(150100),

    @Json(name = "150101")
    INCORRECT_PASSCODE(150101),

    @Json(name = "150102")
    PASSCODE_EXPIRED(150102),

    @Json(name = "151000")
    INCORRECT_CREDENTIALS(151000),

    @Json(name = "151001")
    ACCOUNT_LOCKED(151001),

    UNKNOWN(-1);

    /**
     * Renders the numeric code, so ACCOUNT_LOCKED prints 151001.
     */
    override fun toString(): String = "$value"

    companion object {
        fun fromValue(value: Int): ServiceOperationErrorCodeApiModel {
            // Scans the constants in declaration order; an unlisted number such as 123 gives
            // UNKNOWN, and since UNKNOWN holds -1, fromValue(-1) also gives UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }

    @StabilityInferred(parameters = 1)
    class CustomTypeAdapterFactory : JsonAdapter<ServiceOperationErrorCodeApiModel>() {
        @ToJson
        override fun toJson(writer: JsonWriter, value: ServiceOperationErrorCodeApiModel?) {
            // A null value writes no token at all.
            value?.run { writer.value(this.value) }
        }

        @FromJson
        override fun fromJson(reader: JsonReader): ServiceOperationErrorCodeApiModel {
            // Unlisted codes become UNKNOWN instead of failing; a token that is not an integer
            // makes nextInt throw.
            return fromValue(reader.nextInt())
        }
    }
}
