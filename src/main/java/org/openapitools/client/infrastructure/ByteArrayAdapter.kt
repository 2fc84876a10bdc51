/*
 * Moshi adapter mapping byte arrays to and from JSON strings through UTF-8 encoding; bytes that
 * are not valid UTF-8 become replacement characters.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ByteArrayAdapter{
  @FromJson
  fun fromJson(data: String): ByteArray {
    return data.toByteArray(Charsets.UTF_8)
  }
  @ToJson
  fun toJson(data: ByteArray): String {
    return data.toString(Charsets.UTF_8)
  }
}
