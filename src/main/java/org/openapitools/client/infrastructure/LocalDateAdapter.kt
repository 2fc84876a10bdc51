/*
 * Moshi adapter reading and writing LocalDate as ISO-8601 local date strings with year, month and
 * day, but no time or offset; malformed input throws DateTimeParseException.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateAdapter{
  @FromJson
  fun fromJson(value: String): LocalDate {
    return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
  }
  @ToJson
  fun toJson(value: LocalDate): String {
    return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
  }
}
