/*
 * Converts promotion JSON objects to and from PromotionSitecoreApiModel through Moshi, mapping
 * eighteen JSON names onto eighteen nullable string properties. fromJson reads each known name
 * into a local and clears one bit per name seen in an int mask. If every name was seen, it calls
 * the primary constructor directly. Otherwise it calls a cached reflective constructor that takes
 * the mask, so each unseen parameter gets the class's default. toJson writes the same eighteen
 * names back in the same order, all through one shared string adapter.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only once, to obtain the string adapter that handles every property.
 */
public class PromotionSitecoreApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionSitecoreApiModel>() {
  /**
   * The order of these names is the contract. selectName returns an index into this list, the when
   * branches in fromJson key on that index, and index n owns mask bit 1 shl n. For example,
   * "DisplayName" is index 17, so it owns bit 0x20000. Reordering this list without changing the
   * branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "promoId",
      "landingPageImage", "drawingHeader", "nextDrawing", "descriptionTitle", "description",
      "displayPrizes", "sampleGameImage", "logoImage", "backgroundImage", "secondaryLogoImage",
      "backgroundColor", "promoRulesUrl", "3rdPartyPromotionUrl", "3rdPartyPromotionStartDate",
      "3rdPartyPromotionEndDate", "DisplayName")

  /**
   * One adapter serves all eighteen properties because each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sitecoreItemId")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads. Two threads may
   * still both run the lookup, but they find the same constructor, so the second assignment only
   * repeats the first.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionSitecoreApiModel>? = null

  /**
   * Both an explicit JSON null and an absent name leave a local at null. Only a present name
   * clears its mask bit, though. So an explicit null reaches the object as null, while an absent
   * name falls back to the property's default.
   */
  public override fun fromJson(reader: JsonReader): PromotionSitecoreApiModel {
    var sitecoreItemId: String? = null
    var promoId: String? = null
    var landingPageImage: String? = null
    var drawingHeader: String? = null
    var nextDrawing: String? = null
    var descriptionTitle: String? = null
    var description: String? = null
    var displayPrizes: String? = null
    var sampleGameImage: String? = null
    var logoImage: String? = null
    var backgroundImage: String? = null
    var secondaryLogoImage: String? = null
    var backgroundColor: String? = null
    var promoRulesUrl: String? = null
    var thirdPartyUrl: String? = null
    var thirdPartyStartDate: String? = null
    var thirdPartyEndDate: String? = null
    var displayName: String? = null
    // All 32 bits start set. For example, if only "promoId" (bit 1) and "DisplayName" (bit 17)
    // appear, the mask ends as -1 and not 0x20002, which is 0xFFFDFFFD.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching option's index, or -1 for a name that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          sitecoreItemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          promoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          landingPageImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          drawingHeader = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          nextDrawing = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          descriptionTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          displayPrizes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          sampleGameImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          logoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          backgroundImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          secondaryLogoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          promoRulesUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          thirdPartyUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          thirdPartyStartDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          thirdPartyEndDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, including nested objects, so
          // extra fields in a response do not cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is -1 with its low 18 bits cleared, which happens only when every one of the 18
    // names appeared at least once. The upper 14 bits are never touched.
    if (mask0 == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromotionSitecoreApiModel(
          sitecoreItemId,
          promoId,
          landingPageImage,
          drawingHeader,
          nextDrawing,
          descriptionTitle,
          description,
          displayPrizes,
          sampleGameImage,
          logoImage,
          backgroundImage,
          secondaryLogoImage,
          backgroundColor,
          promoRulesUrl,
          thirdPartyUrl,
          thirdPartyStartDate,
          thirdPartyEndDate,
          displayName
      )
    } else {
      // The lookup targets the extra constructor Kotlin generates for default arguments. It takes
      // the 18 strings, an int whose set bits mark the parameters that should use their defaults,
      // and a marker type.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PromotionSitecoreApiModel> =
          this.constructorRef ?: PromotionSitecoreApiModel::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Locals for absent names are still passed, as nulls, but the constructor ignores them
      // because their bits are still set in mask0. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          sitecoreItemId,
          promoId,
          landingPageImage,
          drawingHeader,
          nextDrawing,
          descriptionTitle,
          description,
          displayPrizes,
          sampleGameImage,
          logoImage,
          backgroundImage,
          secondaryLogoImage,
          backgroundColor,
          promoRulesUrl,
          thirdPartyUrl,
          thirdPartyStartDate,
          thirdPartyEndDate,
          displayName,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null model is rejected rather than written as JSON null. Callers that need to write nulls
   * must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: PromotionSitecoreApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The output names match the options table, including "ItemID" for sitecoreItemId and the
    // "3rdParty" names for the thirdParty properties, so output written here can be read back by
    // fromJson.
    writer.name("ItemID")
    nullableStringAdapter.toJson(writer, value.sitecoreItemId)

    writer.name("promoId")
    nullableStringAdapter.toJson(writer, value.promoId)

    writer.name("landingPageImage")
    nullableStringAdapter.toJson(writer, value.landingPageImage)

    writer.name("drawingHeader")
    nullableStringAdapter.toJson(writer, value.drawingHeader)

    writer.name("nextDrawing")
    nullableStringAdapter.toJson(writer, value.nextDrawing)

    writer.name("descriptionTitle")
    nullableStringAdapter.toJson(writer, value.descriptionTitle)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)

    writer.name("displayPrizes")
    nullableStringAdapter.toJson(writer, value.displayPrizes)

    writer.name("sampleGameImage")
    nullableStringAdapter.toJson(writer, value.sampleGameImage)

    writer.name("logoImage")
    nullableStringAdapter.toJson(writer, value.logoImage)

    writer.name("backgroundImage")
    nullableStringAdapter.toJson(writer, value.backgroundImage)

    writer.name("secondaryLogoImage")
    nullableStringAdapter.toJson(writer, value.secondaryLogoImage)

    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value.backgroundColor)

    writer.name("promoRulesUrl")
    nullableStringAdapter.toJson(writer, value.promoRulesUrl)

    writer.name("3rdPartyPromotionUrl")
    nullableStringAdapter.toJson(writer, value.thirdPartyUrl)

    writer.name("3rdPartyPromotionStartDate")
    nullableStringAdapter.toJson(writer, value.thirdPartyStartDate)

    writer.name("3rdPartyPromotionEndDate")
    nullableStringAdapter.toJson(writer, value.thirdPartyEndDate)

    writer.name("DisplayName")
    nullableStringAdapter.toJson(writer, value.displayName)

    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact final length: 21 characters for "GeneratedJsonAdapter(", plus
   * 25 for the class name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PromotionSitecoreApiModel").append(')') }
}
