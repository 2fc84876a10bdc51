/*
 * Converts between JSON objects and InstantGameSitecoreApiModel with Moshi, treating all twelve
 * properties as nullable strings. fromJson matches each key against a fixed name table, reads its
 * value through one shared string adapter and clears one bit per key seen. The resulting mask
 * chooses between the plain constructor and a default-arguments constructor found by reflection
 * and cached in constructorRef. toJson writes the same twelve names in the same order, so the name
 * table, the mask bits and the constructor argument order must stay aligned.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstantGameSitecoreApiModelJsonAdapter constructor(moshi: Moshi) : JsonAdapter<InstantGameSitecoreApiModel>() {
    /**
     * Volatile makes a constructor stored by one thread visible to others. Concurrent first calls
     * may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InstantGameSitecoreApiModel>? = null
    /**
     * The index of each name here is the selectName result handled in fromJson and the bit it
     * clears. The wire name "DisplayName" is capitalised while the property is displayName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "maxPrizeChance", "winChance", "logoImage", 
            "textColor", "backgroundColor", "DisplayName", "heroImage", "description", "howToPlay", 
            "giid", "pastWinnersURL")
    /**
     * One adapter serves every field. The "gameId" argument only labels the adapter and does not
     * restrict its use.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "gameId")
    override fun fromJson(reader: JsonReader): InstantGameSitecoreApiModel {
        var gameId: String? = null
        var maxPrizeChance: String? = null
        var winChance: String? = null
        var logoImage: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        var DisplayName: String? = null
        var heroImage: String? = null
        var description: String? = null
        var howToPlay: String? = null
        var giid: String? = null
        var pastWinnersURL: String? = null

        reader.beginObject()
        // All bits start set. Field index n clears bit n, so a bit still set means its key never
        // appeared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default. A repeated key overwrites the earlier value.
                    gameId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    maxPrizeChance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    winChance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    logoImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    DisplayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    heroImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    howToPlay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    giid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    pastWinnersURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means bits 0 to 11 are all cleared, so every key was present and no defaults
        // are needed.
        if (mask == 0xfffff000.toInt()) {
            return InstantGameSitecoreApiModel(
                gameId = gameId,
                maxPrizeChance = maxPrizeChance,
                winChance = winChance,
                logoImage = logoImage,
                textColor = textColor,
                backgroundColor = backgroundColor,
                displayName = DisplayName,
                heroImage = heroImage,
                description = description,
                howToPlay = howToPlay,
                giid = giid,
                pastWinnersURL = pastWinnersURL
            )
        } else {
            // Kotlin's default-arguments constructor takes the twelve values, an int mask and a
            // marker. Each set mask bit makes it use that parameter's default. For example, if
            // only gameId and giid arrive, the mask is 0xfffffbfe, and defaults apply to the other
            // ten.
            val localConstructor: Constructor<InstantGameSitecoreApiModel>? = constructorRef
                    ?: InstantGameSitecoreApiModel::class.java.getDeclaredConstructor(String::class.java, 
                    String::class.java, String::class.java, String::class.java, String::class.java, 
                    String::class.java, String::class.java, String::class.java, String::class.java, 
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The values of absent fields are passed as null, but the constructor ignores them
            // wherever the mask bit is set. The trailing null fills the marker slot.
            val result = localConstructor!!.newInstance(
                gameId,
                maxPrizeChance,
                winChance,
                logoImage,
                textColor,
                backgroundColor,
                DisplayName,
                heroImage,
                description,
                howToPlay,
                giid,
                pastWinnersURL,
                mask,
                null
            )
            return result
        }
    }

    /**
     * A null model throws instead of writing JSON null. nullSafe() is needed for nullable values.
     */
    override fun toJson(writer: JsonWriter, `value_`: InstantGameSitecoreApiModel?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written. Whether pairs with null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("gameId")
        nullableStringAdapter.toJson(writer, `value_`.gameId)
        writer.name("maxPrizeChance")
        nullableStringAdapter.toJson(writer, `value_`.maxPrizeChance)
        writer.name("winChance")
        nullableStringAdapter.toJson(writer, `value_`.winChance)
        writer.name("logoImage")
        nullableStringAdapter.toJson(writer, `value_`.logoImage)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, `value_`.textColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, `value_`.backgroundColor)
        // This name must match the options entry so that output written here parses back into
        // displayName.
        writer.name("DisplayName")
        nullableStringAdapter.toJson(writer, `value_`.displayName)
        writer.name("heroImage")
        nullableStringAdapter.toJson(writer, `value_`.heroImage)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value_`.description)
        writer.name("howToPlay")
        nullableStringAdapter.toJson(writer, `value_`.howToPlay)
        writer.name("giid")
        nullableStringAdapter.toJson(writer, `value_`.giid)
        writer.name("pastWinnersURL")
        nullableStringAdapter.toJson(writer, `value_`.pastWinnersURL)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "InstantGameSitecoreApiModel" + ")")
    }
}
