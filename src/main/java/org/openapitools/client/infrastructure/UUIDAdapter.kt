/*
 * Moshi adapter for UUID as its hyphenated string form; UUID.fromString throws
 * IllegalArgumentException on malformed input.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

internal class UUIDAdapter{
  @FromJson
  fun fromJson(s: String): UUID {
    return UUID.fromString(s)
  }
  @ToJson
  fun toJson(uuid: UUID): String {
    return uuid.toString()
  }
}
