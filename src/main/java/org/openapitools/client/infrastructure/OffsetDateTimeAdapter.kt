/*
 * Moshi adapter reading and writing OffsetDateTime as ISO-8601 strings that must include an offset
 * such as Z or +02:00; the offset is kept as given, not converted.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeAdapter{
  @FromJson
  fun fromJson(value: String): OffsetDateTime {
    return OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
  }
  @ToJson
  fun toJson(value: OffsetDateTime): String {
    return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
  }
}
