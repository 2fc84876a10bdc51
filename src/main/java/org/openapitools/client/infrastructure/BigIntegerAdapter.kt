/*
 * Moshi adapter carrying BigInteger values as decimal JSON strings; a non-numeric string makes
 * fromJson throw NumberFormatException.
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

internal class BigIntegerAdapter{
  @FromJson
  fun fromJson(value: String): BigInteger {
    return BigInteger(value)
  }
  @ToJson
  fun toJson(value: BigInteger): String {
    return value.toString()
  }
}
