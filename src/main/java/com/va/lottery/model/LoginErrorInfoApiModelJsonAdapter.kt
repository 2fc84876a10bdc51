/*
 * Converts LoginErrorInfoApiModel to and from a JSON object with the keys MissingData,
 * OneTimePasswordMessageProvider and PhoneNumber, passing each value to its own adapter obtained
 * from Moshi. Reading fills local variables, skips unknown keys, and clears a bit in a mask for
 * each optional key it sees. The mask then decides whether the plain constructor or the reflective
 * default-filling constructor builds the result. Writing emits all three keys in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginErrorInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginErrorInfoApiModel>() {
    /**
     * The position of each name is the case number that selectName returns in fromJson, so
     * reordering these strings means reordering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MissingData",
        "OneTimePasswordMessageProvider", "PhoneNumber")

    private val setOfLoginErrorInfoMissingDataApiModelAdapter:
            JsonAdapter<Set<LoginErrorInfoMissingDataApiModel>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, LoginErrorInfoMissingDataApiModel::class.java),
            emptySet(), "missingData")

    private val nullableOneTimePasswordMessageProviderAdapter:
            JsonAdapter<OneTimePasswordMessageProvider?> =
        moshi.adapter(OneTimePasswordMessageProvider::class.java, emptySet(),
            "oneTimePasswordMessageProvider")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * Default-argument constructor, looked up on first need and then reused. It is volatile so
     * other threads see the cached value, and threads racing on first use may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<LoginErrorInfoApiModel>? = null

    override fun fromJson(reader: JsonReader): LoginErrorInfoApiModel {
        var missingData: Set<LoginErrorInfoMissingDataApiModel>? = null
        var oneTimePasswordMessageProvider: OneTimePasswordMessageProvider? = null
        var phoneNumber: String? = null
        // A set bit means that field was not seen, so the constructor should apply its default.
        // Only bits 1 and 2 are ever cleared; bit 0 stays set because MissingData is required and
        // checked separately.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for MissingData throws at once, while a repeated key
                // simply overwrites the earlier value.
                0 -> missingData = setOfLoginErrorInfoMissingDataApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("missingData", "MissingData", reader)
                1 -> {
                    oneTimePasswordMessageProvider =
                        nullableOneTimePasswordMessageProviderAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of the default.
                    mask = mask and (1.shl(1).inv())
                }
                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.shl(2).inv())
                }
            }
        }
        reader.endObject()
        // 6.inv() is the mask with bits 1 and 2 cleared, meaning both optional keys were present.
        // Example: with only PhoneNumber seen, the mask is -1 and ~4 = -5, which differs from -7,
        // so the else branch runs.
        if (mask == 6.inv()) {
            return LoginErrorInfoApiModel(
                missingData = missingData ?: throw Util.missingProperty("missingData",
                    "MissingData", reader),
                oneTimePasswordMessageProvider = oneTimePasswordMessageProvider,
                phoneNumber = phoneNumber)
        } else {
            // This is the Kotlin default-argument constructor signature: the three fields, an int
            // mask saying which defaults to apply, and a marker parameter that receives null.
            val localConstructor: Constructor<LoginErrorInfoApiModel> =
                this.constructorRef ?:
                LoginErrorInfoApiModel::class.java.getDeclaredConstructor(Set::class.java, OneTimePasswordMessageProvider::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                missingData ?: throw Util.missingProperty("missingData", "MissingData", reader),
                oneTimePasswordMessageProvider,
                phoneNumber,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginErrorInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MissingData")
        setOfLoginErrorInfoMissingDataApiModelAdapter.toJson(writer, value.missingData)
        writer.name("OneTimePasswordMessageProvider")
        nullableOneTimePasswordMessageProviderAdapter.toJson(writer,
            value.oneTimePasswordMessageProvider)
        writer.name("PhoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    /**
     * Capacity 44 is exactly the length of the produced text,
     * GeneratedJsonAdapter(LoginErrorInfoApiModel).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoginErrorInfoApiModel").append(')')
    }
}
