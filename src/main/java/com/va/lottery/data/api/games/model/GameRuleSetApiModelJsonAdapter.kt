/*
 * Converts GameRuleSetApiModel to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table, reads each value through one shared nullable Int adapter and records
 * in a bitmask which keys appeared. That mask chooses between the plain constructor and a cached
 * reflective constructor that fills absent fields with their defaults. toJson writes all eight
 * keys in a fixed order, and the cached constructor is the adapter's only mutable state.
 */
package com.va.lottery.data.api.games.model

import java.lang.reflect.Constructor

class GameRuleSetApiModelJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<GameRuleSetApiModel>() {

  /**
   * The order of these names fixes the index selectName returns, so it must match the when
   * branches in fromJson: index 0 is minPrimarySelections and index 7 is
   * secondarySelectionsHighNumber.
   */
  private val options = com.squareup.moshi.JsonReader.Options.of(
    "minPrimarySelections", "maxPrimarySelections", 
    "minSecondarySelections", "maxSecondarySelections", 
    "primarySelectionsLowNumber", "primarySelectionsHighNumber", 
    "secondarySelectionsLowNumber", "secondarySelectionsHighNumber"
  )

  /**
   * One boxed Int adapter serves all eight fields, so a JSON null is read as a Kotlin null.
   */
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "minPrimarySelections")

  // Synthetic defaults constructor, looked up on first use
  @Volatile
  private var constructorRef: Constructor<GameRuleSetApiModel>? = null

  override fun fromJson(reader: com.squareup.moshi.JsonReader): GameRuleSetApiModel {
    reader.beginObject()
    
    var minPrimarySelections: Int? = null
    var maxPrimarySelections: Int? = null
    var minSecondarySelections: Int? = null
    var maxSecondarySelections: Int? = null
    var primarySelectionsLowNumber: Int? = null
    var primarySelectionsHighNumber: Int? = null
    var secondarySelectionsLowNumber: Int? = null
    var secondarySelectionsHighNumber: Int? = null

    // Starts with every bit set; each key read clears its own bit, from bit 0 for index 0 up to
    // bit 7 for index 7, so a bit still set marks a field absent from the JSON.
    var mask = -1

    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a repeated key is read again
      // and the later value wins.
      when (reader.selectName(options)) {
        0 -> { minPrimarySelections = nullableIntAdapter.fromJson(reader); mask = mask and 0x01.inv() }
        1 -> { maxPrimarySelections = nullableIntAdapter.fromJson(reader); mask = mask and 0x02.inv() }
        2 -> { minSecondarySelections = nullableIntAdapter.fromJson(reader); mask = mask and 0x04.inv() }
        3 -> { maxSecondarySelections = nullableIntAdapter.fromJson(reader); mask = mask and 0x08.inv() }
        4 -> { primarySelectionsLowNumber = nullableIntAdapter.fromJson(reader); mask = mask and 0x10.inv() }
        5 -> { primarySelectionsHighNumber = nullableIntAdapter.fromJson(reader); mask = mask and 0x20.inv() }
        6 -> { secondarySelectionsLowNumber = nullableIntAdapter.fromJson(reader); mask = mask and 0x40.inv() }
        7 -> { secondarySelectionsHighNumber = nullableIntAdapter.fromJson(reader); mask = mask and 0x80.inv() }
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()

    // With all eight keys present the low byte is cleared and mask equals 0xFFFFFF00, so the
    // ordinary constructor is used; if only minPrimarySelections was sent, mask is 0xFFFFFFFE and
    // the path below runs instead.
    if (mask == 0xFFFFFF00.toInt()) {
      return GameRuleSetApiModel(
        minPrimarySelections = minPrimarySelections,
        maxPrimarySelections = maxPrimarySelections,
        minSecondarySelections = minSecondarySelections,
        maxSecondarySelections = maxSecondarySelections,
        primarySelectionsLowNumber = primarySelectionsLowNumber,
        primarySelectionsHighNumber = primarySelectionsHighNumber,
        secondarySelectionsLowNumber = secondarySelectionsLowNumber,
        secondarySelectionsHighNumber = secondarySelectionsHighNumber,
      )
    }

    // Takes the eight values plus the presence mask and a marker, and after the first lookup
    // reuses the cached constructor; each set bit in the mask makes it apply the declared default
    // for that parameter.
    val localConstructor: Constructor<GameRuleSetApiModel> = this.constructorRef ?: GameRuleSetApiModel::class.java
      .getDeclaredConstructor(
        Int::class.javaObjectType, Int::class.javaObjectType, 
        Int::class.javaObjectType, Int::class.javaObjectType, 
        Int::class.javaObjectType, Int::class.javaObjectType, 
        Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, // mask int
        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }

    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      minPrimarySelections, maxPrimarySelections,
      minSecondarySelections, maxSecondarySelections,
      primarySelectionsLowNumber, primarySelectionsHighNumber,
      secondarySelectionsLowNumber, secondarySelectionsHighNumber,
      mask,
      null
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: GameRuleSetApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Every key is written even when its value is null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("minPrimarySelections")
    nullableIntAdapter.toJson(writer, value.minPrimarySelections)
    writer.name("maxPrimarySelections")
    nullableIntAdapter.toJson(writer, value.maxPrimarySelections)
    writer.name("minSecondarySelections")
    nullableIntAdapter.toJson(writer, value.minSecondarySelections)
    writer.name("maxSecondarySelections")
    nullableIntAdapter.toJson(writer, value.maxSecondarySelections)
    writer.name("primarySelectionsLowNumber")
    nullableIntAdapter.toJson(writer, value.primarySelectionsLowNumber)
    writer.name("primarySelectionsHighNumber")
    nullableIntAdapter.toJson(writer, value.primarySelectionsHighNumber)
    writer.name("secondarySelectionsLowNumber")
    nullableIntAdapter.toJson(writer, value.secondarySelectionsLowNumber)
    writer.name("secondarySelectionsHighNumber")
    nullableIntAdapter.toJson(writer, value.secondarySelectionsHighNumber)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the built text: 21 characters for the prefix, 19 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("GameRuleSetApiModel").append(')')
  }
}
