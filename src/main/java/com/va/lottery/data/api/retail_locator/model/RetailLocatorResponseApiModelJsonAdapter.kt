/*
 * Converts between JSON objects and RetailLocatorResponseApiModel, whose four properties all
 * default to null. fromJson reads keys in any order and hands each value to a String, Int or list
 * adapter, clearing one mask bit per key seen. The "locations" list is decoded element by element
 * through the adapter Moshi supplies for LocationInformationApiModel. If all four keys appeared,
 * the public constructor is called; otherwise a cached reflective defaults constructor receives
 * the mask. toJson writes the four keys in a fixed order.
 */
package com.va.lottery.data.api.retail_locator.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class provides the Moshi JsonAdapter for creating RetailLocatorResponseApiModel objects.
 */
class RetailLocatorResponseApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RetailLocatorResponseApiModel>() {

    /**
     * -1 sets all 32 bits; only bits 0 to 3 serve as field flags.
     */
    companion object {
        
        private const val rINT = -1   // initial mask: no field has been read yet
    }

    /**
     * JSON field names matched while reading a RetailLocatorResponseApiModel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "nextPageUrl", 
            "nextItems", 
            "previousItems", 
            "locations"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextPageUrl")
    /**
     * Boxed Int so a JSON null is read as null rather than 0; shared by nextItems and
     * previousItems.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "nextItems")
    /**
     * Each element of locations goes through the LocationInformationApiModel adapter, so an
     * exception while reading any one location propagates out of this fromJson.
     */
    private val nullableListOfLocationInformationApiModelAdapter: JsonAdapter<List<LocationInformationApiModel>?> = moshi.adapter(
                                                                        Types.newParameterizedType(List::class.java, 
                                                                        LocationInformationApiModel::class.java), 
                                                                        emptySet(), 
                                                                        "locations")

    /**
     * Holds the defaults constructor after the first response that lacks a key; volatile so other
     * threads see the cached reference.
     */
    @Volatile
    private var constructorRef: Constructor<RetailLocatorResponseApiModel>? = null


    /**
     * This function accepts a JsonReader parameter and returns a new RetailLocatorResponseApiModel object.
     */
    override fun fromJson(reader: JsonReader): RetailLocatorResponseApiModel {

        reader.beginObject()

        var nextPageUrl: String? = null       // 0
        var nextItems: Int? = null            // 1
        var previousItems: Int? = null        // 2
        var locations: List<LocationInformationApiModel>? = null      // 3
        // For example, a page with only "nextPageUrl" and "locations" clears bits 0 and 3, leaving
        // 0xFFFFFFF6.
        var mask0 = rINT

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key.
            when (reader.selectName(this.options)) {

                0 -> {   // nextPageUrl
                    nextPageUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {   // nextItems
                    nextItems = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {   // previousItems
                    previousItems = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {   // locations
                    locations = this.nullableListOfLocationInformationApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {   // Unknown name
                    // Skipping the name and then the value lets keys outside the four pass without
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFF0 means bits 0 to 3 are all cleared, so all four keys were read; a key present
        // with JSON null still counts.
        if (mask0 == 0xFFFFFFF0.toInt()) {

            return RetailLocatorResponseApiModel(nextPageUrl, nextItems, previousItems, locations)
        }

        // The signature is the four property types, the int mask and the marker; the lookup runs
        // once and is stored in constructorRef.
        val localConstructor: Constructor<RetailLocatorResponseApiModel> = this.constructorRef ?: RetailLocatorResponseApiModel::class.java.getDeclaredConstructor(
                                String::class.java,             // nextPageUrl
                                Int::class.javaObjectType,      // nextItems
                                Int::class.javaObjectType,      // previousItems
                                List::class.java,               // locations
                                Int::class.javaPrimitiveType,   // mask0
                                Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
                        ).also { this.constructorRef = it }

        // Each still-set bit makes the constructor use that property's default of null, so the
        // result matches what the direct call would give with nulls; mask 0xFFFFFFF6 defaults
        // nextItems and previousItems.
        return localConstructor.newInstance(
                nextPageUrl, nextItems, previousItems, locations, mask0, null
        )
    }


    /**
     * This function accepts a JsonWriter and RetailLocatorResponseApiModel parameter, and does not return anything.
     * It writes the RetailLocatorResponseApiModel as a JSON object.
     */
    override fun toJson(writer: JsonWriter, value_: RetailLocatorResponseApiModel?) {

        // A null response is rejected; writing null requires the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written in fixed order; null properties go to the nested adapters, and
        // the writer's serializeNulls setting decides whether they appear.
        writer.beginObject()

        // nextPageUrl
        writer.name("nextPageUrl")
        nullableStringAdapter.toJson(writer, value_.nextPageUrl)

        // nextItems
        writer.name("nextItems")
        nullableIntAdapter.toJson(writer, value_.nextItems)

        // previousItems
        writer.name("previousItems")
        nullableIntAdapter.toJson(writer, value_.previousItems)

        // locations
        writer.name("locations")
        // Each location is written through the LocationInformationApiModel adapter, which emits
        // its own 25 keys.
        nullableListOfLocationInformationApiModelAdapter.toJson(writer, value_.locations)

        writer.endObject()
    }


    override fun toString(): String {
        // 51 is the exact length: 20 for GeneratedJsonAdapter, 2 for the parentheses and 29 for
        // the class name.
        return StringBuilder(51)
                .append("GeneratedJsonAdapter")
                .append('(')
                .append("RetailLocatorResponseApiModel")
                .append(')')
                .toString()
    }
}
