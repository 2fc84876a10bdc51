/*
 * Maps LoginChallengeResponseTermsAndConditionsApiModel to a JSON object that holds only
 * NewTermsAndConditionsAccepted. fromJson reads into a nullable local so that an absent key can be
 * told apart from a present one. It skips every other key and builds the model only once the flag
 * has a value. toJson writes the flag back.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginChallengeResponseTermsAndConditionsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginChallengeResponseTermsAndConditionsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("NewTermsAndConditionsAccepted")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),
            "newTermsAndConditionsAccepted")

    override fun fromJson(reader: JsonReader): LoginChallengeResponseTermsAndConditionsApiModel {
            var newTermsAndConditionsAccepted: Boolean? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A JSON null is rejected with unexpectedNull. A missing key is rejected
                        // with missingProperty when the model is built. Repeated keys keep the
                        // last value.
                        newTermsAndConditionsAccepted = booleanAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("newTermsAndConditionsAccepted",
                                "NewTermsAndConditionsAccepted", reader)
                    }
                }
            }
            reader.endObject()
            return LoginChallengeResponseTermsAndConditionsApiModel(
                newTermsAndConditionsAccepted = newTermsAndConditionsAccepted ?:
                        throw Util.missingProperty("newTermsAndConditionsAccepted",
                        "NewTermsAndConditionsAccepted", reader)
            )
        }

    override fun toJson(writer: JsonWriter, value_: LoginChallengeResponseTermsAndConditionsApiModel?): Unit  {
        // Null input throws. Wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NewTermsAndConditionsAccepted")
        booleanAdapter.toJson(writer, value_.newTermsAndConditionsAccepted)
        writer.endObject()
    }

    /**
     * 70 is 21 for the prefix, 48 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("LoginChallengeResponseTermsAndConditionsApiModel").append(')')
        }
}
