/*
 * Moshi adapter reading and writing LocalDateTime as ISO-8601 strings with date and time but no
 * offset; a string that carries an offset fails to parse.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class LocalDateTimeAdapter{
  @FromJson
  fun fromJson(value: String): LocalDateTime {
    return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
  }
  @ToJson
  fun toJson(value: LocalDateTime): String {
    return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
  }
}
