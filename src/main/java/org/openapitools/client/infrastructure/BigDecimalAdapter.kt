/*
 * Moshi adapter carrying BigDecimal values as JSON strings; toPlainString writes them without
 * exponent notation, so 1E+3 becomes "1000".
 */
package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class BigDecimalAdapter{
  @FromJson
  fun fromJson(value: String): BigDecimal {
    return BigDecimal(value)
  }
  @ToJson
  fun toJson(value: BigDecimal): String {
    return value.toPlainString()
  }
}
