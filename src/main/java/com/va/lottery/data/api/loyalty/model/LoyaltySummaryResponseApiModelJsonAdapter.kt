/*
 * Converts LoyaltySummaryResponseApiModel to and from JSON with Moshi, mapping the keys "success"
 * and "data" to success and loyaltyData. fromJson reads the object into local variables and clears
 * one bit of mask0 for each key it finds. If both keys appeared, it builds the model directly;
 * otherwise it uses a cached reflective constructor that applies the model's defaults for the
 * missing keys. toJson writes both keys in a fixed order with the same two delegate adapters.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltySummaryResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltySummaryResponseApiModel>() {
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LoyaltySummaryResponseApiModel").append(')') }

  /**
   * Positions here match the when branches in fromJson: 0 is success and 1 is data, and any other
   * key selects -1, which falls to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableLoyaltyDataAdapter: JsonAdapter<LoyaltyData?> =
      moshi.adapter(LoyaltyData::class.java, emptySet(), "loyaltyData")

  @Volatile
  private var constructorRef: Constructor<LoyaltySummaryResponseApiModel>? = null

  public override fun fromJson(reader: JsonReader): LoyaltySummaryResponseApiModel {
    var success: Boolean? = false
    var loyaltyData: LoyaltyData? = null
    // Each cleared bit marks a property that was read and needs no default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for success throws here instead of falling back to a default.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }

        1 -> {
          loyaltyData = nullableLoyaltyDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has only its two low bits clear, so both keys were seen; if only "success" came, mask0 is
    // -2, and the set bit 1 tells the constructor to default loyaltyData.
    if (mask0 == -4) {
      // Both properties were present, so no defaults are needed
      return LoyaltySummaryResponseApiModel(
          success = success as Boolean,
          loyaltyData = loyaltyData,
      )
    }
    // The constructor is looked up once and cached; its signature is the model's parameters plus
    // an int mask and a marker type, and null is passed for the marker.
    val localConstructor: Constructor<LoyaltySummaryResponseApiModel> = this.constructorRef
        ?: LoyaltySummaryResponseApiModel::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, LoyaltyData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(success, loyaltyData, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: LoyaltySummaryResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableLoyaltyDataAdapter.toJson(writer, value_.loyaltyData)
    writer.endObject()
  }
}
