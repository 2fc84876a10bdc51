/*
 * Converts LoyaltyTransactionResponseApiModel to and from JSON with Moshi, mapping "success" and
 * "data" to success and redeemResponseData. fromJson reads keys in any order and clears one bit of
 * mask0 for each key it finds. When both keys came, it calls the constructor directly; otherwise
 * it calls a cached synthetic constructor that fills the absent properties with the model's
 * defaults, false and null. toJson writes both keys with the same delegate adapters.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyTransactionResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyTransactionResponseApiModel>() {
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("LoyaltyTransactionResponseApiModel").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableRedeemResponseDataAdapter: JsonAdapter<RedeemResponseData?> =
      moshi.adapter(RedeemResponseData::class.java, emptySet(), "redeemResponseData")

  /**
   * Volatile, so a constructor found on one thread is visible to others; two threads may both look
   * it up the first time, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoyaltyTransactionResponseApiModel>? = null

  public override fun fromJson(reader: JsonReader): LoyaltyTransactionResponseApiModel {
    var success: Boolean? = false
    var redeemResponseData: RedeemResponseData? = null
    // Each cleared bit marks a property that was read and needs no default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for success throws here rather than falling back to the default
          // false.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          redeemResponseData = nullableRedeemResponseDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":true} turns mask0 from -1 into -1 and not 1 = -2, so bit 1 is still set
    // and the synthetic constructor gives redeemResponseData its default null.
    if (mask0 == -4) {
      // Both properties were present, so no defaults are needed
      return LoyaltyTransactionResponseApiModel(
          success = success as Boolean,
          redeemResponseData = redeemResponseData,
      )
    }
    val localConstructor: Constructor<LoyaltyTransactionResponseApiModel> = this.constructorRef
        ?: LoyaltyTransactionResponseApiModel::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, RedeemResponseData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(success, redeemResponseData, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: LoyaltyTransactionResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableRedeemResponseDataAdapter.toJson(writer, value_.redeemResponseData)
    writer.endObject()
  }
}
