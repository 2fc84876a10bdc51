/*
 * Decodes and encodes TierData, whose two properties are optional and default to null, and records
 * in a bitmask which keys the JSON actually supplied. When both keys appear it calls the normal
 * constructor. Otherwise it calls, through cached reflection, the Kotlin constructor that takes
 * the mask and fills in defaults for the missing keys. Encoding writes both keys every time.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class TierDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TierData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("current_tier", "tiers")

  private val nullableCurrentTierAdapter: JsonAdapter<CurrentTier?> =
      moshi.adapter(CurrentTier::class.java, emptySet(), "currentTier")

  private val nullableListOfTierInfoAdapter: JsonAdapter<List<TierInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TierInfo::class.java),
      emptySet(), "tiers")

  /**
   * Looked up once and then reused; concurrent first decodes may each look it up, and the last
   * write simply replaces the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<TierData>? = null

  public override fun fromJson(reader: JsonReader): TierData {
    var currentTier: CurrentTier? = null
    var tiers: List<TierInfo>? = null
    // All bits start set, and each recognised key clears its own bit: bit 0 for current_tier and
    // bit 1 for tiers.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentTier = nullableCurrentTierAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tiers = nullableListOfTierInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when both keys are present, -1 with bits 0 and 1 cleared gives 0xfffffffc. When
    // only tiers is present the mask stays 0xfffffffd, so bit 0 still asks for the currentTier
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TierData(
          currentTier,
          tiers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: TierData::class.java.getDeclaredConstructor(CurrentTier::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the two values, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          currentTier,
          tiers,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TierData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_tier")
    nullableCurrentTierAdapter.toJson(writer, value_.currentTier)
    writer.name("tiers")
    nullableListOfTierInfoAdapter.toJson(writer, value_.tiers)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TierData").append(')') }
}
