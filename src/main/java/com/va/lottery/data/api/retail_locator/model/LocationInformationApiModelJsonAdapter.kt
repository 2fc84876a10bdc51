/*
 * Converts between JSON objects and LocationInformationApiModel instances for Moshi. fromJson
 * walks the object's keys in any order and matches each against a fixed table of 25 names. It
 * reads each value with an adapter shared by all keys of that type and clears that key's bit in an
 * integer mask. When every bit is cleared it calls the public constructor directly; otherwise a
 * synthetic defaults constructor, found once by reflection and cached, fills in defaults for
 * absent keys. toJson writes the same 25 keys in the same order through the same adapters, which
 * are built once per adapter instance from the Moshi passed in.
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
 * This class provides the Moshi JsonAdapter for creating LocationInformationApiModel objects.
 */
class LocationInformationApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LocationInformationApiModel>() {

    /**
     * Holds the starting value of mask0: -1 has all 32 bits set, so every field bit starts out as
     * not read, and bits 25 to 31 stay set for the whole parse.
     */
    companion object {
        
        private const val lINT = -1   // initial mask: no field has been read yet
    }

    /**
     * JSON field names matched while reading a LocationInformationApiModel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", 
            "type", 
            "name", 
            "address1",
            "city", 
            "county", 
            "state", 
            "country", 
            "postalCode", 
            "phoneNumber",
            "businessHours", 
            "assisted", 
            "selfService", 
            "monitorDisplay", 
            "ticketSelfCheck",
            "smokingAllowed", 
            "lucky", 
            "sellsDrawGames", 
            "sellsInstantGames", 
            "lattitude",
            "longitude",
            "drawGames", 
            "cashingAgent", 
            "status", 
            "adaCompliance" 
    )

    /**
     * One adapter per value type serves every key of that type, so this one String adapter handles
     * all twelve String keys; the third argument only names the field for Moshi's lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Built from a parameterized List<BusinessHoursApiModel> type, so each element is read through
     * whatever adapter Moshi provides for BusinessHoursApiModel.
     */
    private val nullableListOfBusinessHoursApiModelAdapter: JsonAdapter<List<BusinessHoursApiModel>?> = moshi.adapter(
                                                                    Types.newParameterizedType(List::class.java, 
                                                                    BusinessHoursApiModel::class.java), 
                                                                    emptySet(), 
                                                                    "businessHours")
    /**
     * Uses the boxed Boolean class so the adapter can yield null; it is shared by all nine Boolean
     * keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "assisted")
    /**
     * Boxed Double for the same reason; shared by the "lattitude" and "longitude" keys.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
                                                                    Types.newParameterizedType(List::class.java, String::class.java), 
                                                                    emptySet(), 
                                                                    "drawGames")

    @Volatile
    private var constructorRef: Constructor<LocationInformationApiModel>? = null


    /**
     * This function accepts a JsonReader parameter and returns a LocationInformationApiModel object.
     */
    override fun fromJson(reader: JsonReader): LocationInformationApiModel {

        // beginObject throws if the next token is not an object, so an array or primitive here
        // never reaches the loop.
        reader.beginObject()

        // Every local starts as null, which is also what a JSON null produces, so only the mask
        // records whether a key was present.
        var id: String? = null                  // 0
        var type: String? = null                // 1
        var name: String? = null                // 2
        var address1: String? = null            // 3
        var city: String? = null                // 4
        var county: String? = null              // 5
        var state: String? = null               // 6
        var country: String? = null             // 7
        var postalCode: String? = null          // 8
        var phoneNumber: String? = null         // 9

        var businessHours: List<BusinessHoursApiModel>? = null   // 10
        
        var assisted: Boolean? = null           // 11
        var selfService: Boolean? = null        // 12
        var monitorDisplay: Boolean? = null     // 13
        var ticketSelfCheck: Boolean? = null    // 14
        var smokingAllowed: Boolean? = null     // 15
        var lucky: Boolean? = null              // 16
        var sellsDrawGames: Boolean? = null     // 17
        var sellsInstantGames: Boolean? = null  // 18

        var latitude: Double? = null            // 19
        var longitude: Double? = null           // 20
        
        var drawGames: List<String>? = null     // 21
        
        var cashingAgent: Boolean? = null        // 22
        var status: String? = null               // 23
        var adaCompliance: String? = null        // 24

        // Each key handled below clears bit n for its index n; for example, reading only "id" and
        // "city" turns 0xFFFFFFFF into 0xFFFFFFEE.
        var mask0 = lINT

        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 when the key is not in the
            // table, in which case the name is still unconsumed.
            when (reader.selectName(this.options)) {
                // A repeated key is read again and overwrites the earlier value; clearing a bit
                // that is already cleared changes nothing.
                0 -> {   // id
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {   // type
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {   // name
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {   // address1
                    address1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {   // city
                    city = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {   // county
                    county = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {   // state
                    state = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {   // country
                    country = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {   // postalCode
                    postalCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {   // phoneNumber
                    phoneNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {   // businessHours
                    // A JSON null list sets businessHours to null and still clears bit 10, so the
                    // model receives null rather than its default.
                    businessHours = this.nullableListOfBusinessHoursApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {   // assisted
                    assisted = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {   // selfService
                    selfService = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {   // monitorDisplay
                    monitorDisplay = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {   // ticketSelfCheck
                    ticketSelfCheck = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {   // smokingAllowed
                    smokingAllowed = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {   // lucky
                    lucky = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {   // sellsDrawGames
                    sellsDrawGames = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {   // sellsInstantGames
                    sellsInstantGames = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                // Matched by the JSON key "lattitude" at index 19 of options and stored in the
                // local latitude.
                19 -> {   // latitude
                    latitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {   // longitude
                    longitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {   // drawGames
                    drawGames = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {   // cashingAgent
                    cashingAgent = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {   // status
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {   // adaCompliance
                    adaCompliance = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                -1 -> {   // Unknown name
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key; the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so an enclosing reader, such as a list adapter, can continue
        // with the next token.
        reader.endObject()

        // 0xFE000000 is -1 with bits 0 to 24 cleared, meaning all 25 keys were present, possibly
        // as null; only then can every argument be passed exactly as read.
        if (mask0 == 0xFE000000.toInt()) {

            // Arguments follow the index order noted on the locals; any change to the model's
            // parameter order must be mirrored here, in the reflective signature and in
            // newInstance.
            return LocationInformationApiModel(
                    id, type, name, address1, city, county, state,
                    country, postalCode, phoneNumber, businessHours, assisted,
                    selfService, monitorDisplay, ticketSelfCheck, smokingAllowed, lucky,
                    sellsDrawGames, sellsInstantGames, latitude, longitude, drawGames,
                    cashingAgent, status, adaCompliance
            )
        }

        // The signature is the 25 property types, then the mask as a primitive int, then the
        // marker type; it must match the constructor Kotlin generates for default arguments, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor = (constructorRef ?: LocationInformationApiModel::class.java.getDeclaredConstructor(
                                    String::class.java,             // id
                                    String::class.java,             // type
                                    String::class.java,             // name
                                    String::class.java,             // address1
                                    String::class.java,             // city
                                    String::class.java,             // county
                                    String::class.java,             // state
                                    String::class.java,             // country
                                    String::class.java,             // postalCode
                                    String::class.java,             // phoneNumber
                                    List::class.java,               // businessHours
                                    Boolean::class.javaObjectType,  // assisted
                                    Boolean::class.javaObjectType,  // selfService
                                    Boolean::class.javaObjectType,  // monitorDisplay
                                    Boolean::class.javaObjectType,  // ticketSelfCheck
                                    Boolean::class.javaObjectType,  // smokingAllowed
                                    Boolean::class.javaObjectType,  // lucky
                                    Boolean::class.javaObjectType,  // sellsDrawGames
                                    Boolean::class.javaObjectType,  // sellsInstantGames
                                    Double::class.javaObjectType,   // latitude
                                    Double::class.javaObjectType,   // longitude
                                    List::class.java,               // drawGames
                                    Boolean::class.javaObjectType,  // cashingAgent
                                    String::class.java,             // status
                                    String::class.java,             // adaCompliance
                                    Int::class.javaPrimitiveType,   // mask0
                                    Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
                            ).also { constructorRef = it }
                    )

        // A set bit n tells the constructor that key n was absent, so a missing "status" leaves
        // bit 23 set and status gets its declared default instead of the null passed here; the
        // final null fills the marker slot.
        return localConstructor.newInstance(
                id, type, name, address1, city,
                county, state, country, postalCode, phoneNumber,
                businessHours, assisted, selfService, monitorDisplay,
                ticketSelfCheck, smokingAllowed, lucky, sellsDrawGames,
                sellsInstantGames, latitude, longitude, drawGames, cashingAgent,
                status, adaCompliance, mask0, null
        )
    }


    /**
     * This function accepts a JsonWriter and a LocationInformationApiModel parameter and does not return anything.
     * It writes the LocationInformationApiModel as a JSON object.
     */
    override fun toJson(writer: JsonWriter, value_: LocationInformationApiModel?) {

        // This adapter rejects a null model; callers that need to write null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the same order as options, whatever its value; null properties
        // go to the nested adapters, and the writer's serializeNulls setting decides whether they
        // appear.
        writer.beginObject()

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        // The model's address property is written under "address1", the key fromJson reads at
        // index 3, so written output reads back into the same slot.
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value_.address)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)

        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)


        writer.name("businessHours")
        nullableListOfBusinessHoursApiModelAdapter.toJson(writer, value_.businessHours)

        writer.name("assisted")
        nullableBooleanAdapter.toJson(writer, value_.assisted)

        writer.name("selfService")
        nullableBooleanAdapter.toJson(writer, value_.selfService)

        writer.name("monitorDisplay")
        nullableBooleanAdapter.toJson(writer, value_.monitorDisplay)

        writer.name("ticketSelfCheck")
        nullableBooleanAdapter.toJson(writer, value_.ticketSelfCheck)

        writer.name("smokingAllowed")
        nullableBooleanAdapter.toJson(writer, value_.smokingAllowed)

        writer.name("lucky")
        nullableBooleanAdapter.toJson(writer, value_.lucky)


        writer.name("sellsDrawGames")
        nullableBooleanAdapter.toJson(writer, value_.sellsDrawGames)

        writer.name("sellsInstantGames")
        nullableBooleanAdapter.toJson(writer, value_.sellsInstantGames)

        // Uses the same "lattitude" spelling that options matches, so the output parses back into
        // latitude.
        writer.name("lattitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)


        writer.name("drawGames")
        nullableListOfStringAdapter.toJson(writer, value_.drawGames)

        writer.name("cashingAgent")
        nullableBooleanAdapter.toJson(writer, value_.cashingAgent)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("adaCompliance")
        nullableStringAdapter.toJson(writer, value_.adaCompliance)


        writer.endObject()
    }


    /**
     * Produces the text GeneratedJsonAdapter(LocationInformationApiModel).
     */
    override fun toString(): String {
        // 49 is the exact output length: 20 characters for GeneratedJsonAdapter, 2 for the
        // parentheses and 27 for the class name, so the builder never grows.
        return StringBuilder(49)
                .append("GeneratedJsonAdapter")
                .append('(')
                .append("LocationInformationApiModel")
                .append(')')
                .toString()
    }
}
