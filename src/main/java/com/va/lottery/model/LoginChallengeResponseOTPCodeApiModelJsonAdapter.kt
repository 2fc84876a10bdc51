/*
 * Reads and writes LoginChallengeResponseOTPCodeApiModel as a JSON object with the keys
 * NewTermsAndConditionsAccepted and OneTimePassword. fromJson reads the object once, fills locals
 * through the two delegate adapters and uses mask0 to record whether the defaulted field was seen.
 * It then builds the model through the normal constructor or through the Kotlin synthetic defaults
 * constructor, whose lookup is cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoginChallengeResponseOTPCodeApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginChallengeResponseOTPCodeApiModel>() {
    /**
     * selectName returns indexes in this order: 0 for NewTermsAndConditionsAccepted, 1 for
     * OneTimePassword and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NewTermsAndConditionsAccepted",
        "OneTimePassword")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newTermsAndConditionsAccepted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "oneTimePassword")

    /**
     * Looked up on the first fromJson call that lacks NewTermsAndConditionsAccepted, then reused
     * by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<LoginChallengeResponseOTPCodeApiModel>? = null


    override fun fromJson(reader: JsonReader): LoginChallengeResponseOTPCodeApiModel {
            var newTermsAndConditionsAccepted: Boolean? = null
            var oneTimePassword: String? = null
            // Every bit starts set. Bit 0 is cleared when NewTermsAndConditionsAccepted appears,
            // even with a null value. A set bit tells the synthetic constructor to use that
            // parameter's default.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        newTermsAndConditionsAccepted = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        // An explicit JSON null fails here, while a key that is absent fails later
                        // with missingProperty. A repeated key overwrites the earlier value.
                        oneTimePassword = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("oneTimePassword", "OneTimePassword", reader)
                    }
                }
            }
            reader.endObject()
            // Example: with the key present, mask0 becomes 0xfffffffe and the plain constructor
            // runs. With the key absent, mask0 stays -1, so the reflective call passes -1 and the
            // default null is used.
            if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                return LoginChallengeResponseOTPCodeApiModel(
                    newTermsAndConditionsAccepted = newTermsAndConditionsAccepted,
                    oneTimePassword = oneTimePassword ?:
                            throw Util.missingProperty("oneTimePassword", "OneTimePassword", reader)
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                val localConstructor: Constructor<LoginChallengeResponseOTPCodeApiModel> =
                        this.constructorRef ?:
                        LoginChallengeResponseOTPCodeApiModel::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
                return localConstructor.newInstance(
                    newTermsAndConditionsAccepted,
                    oneTimePassword ?: throw Util.missingProperty("oneTimePassword", "OneTimePassword", reader),
                    mask0,
                    null
                )
            }
        }

    override fun toJson(writer: JsonWriter, value_: LoginChallengeResponseOTPCodeApiModel?): Unit  {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NewTermsAndConditionsAccepted")
        nullableBooleanAdapter.toJson(writer, value_.newTermsAndConditionsAccepted)
        writer.name("OneTimePassword")
        stringAdapter.toJson(writer, value_.oneTimePassword)
        writer.endObject()
    }

    /**
     * The capacity of 59 is the exact length: 21 for the prefix, 37 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("LoginChallengeResponseOTPCodeApiModel").append(')')
        }
}
