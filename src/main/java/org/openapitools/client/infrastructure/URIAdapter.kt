/*
 * Moshi adapter for URI as a JSON string; URI.create throws IllegalArgumentException on syntax
 * errors.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

internal class URIAdapter{
  @FromJson
  fun fromJson(s: String): URI {
    return URI.create(s)
  }
  @ToJson
  fun toJson(uri: URI): String {
    return uri.toString()
  }
}
