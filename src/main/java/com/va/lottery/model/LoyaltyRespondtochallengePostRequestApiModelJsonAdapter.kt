/*
 * Converts LoyaltyRespondtochallengePostRequestApiModel to and from a JSON object with the keys
 * access_token, challenge_id and answer. Each key has its own delegate adapter, obtained from
 * Moshi at construction: a string adapter, the built-in adapter for primitive int, and the adapter
 * Moshi supplies for SurveyResponseApiModel. That last adapter parses and writes the nested answer
 * value. fromJson collects values into nullable locals and requires all three once the object
 * closes. toJson writes them in the same fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyRespondtochallengePostRequestApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyRespondtochallengePostRequestApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "challenge_id",
            "answer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    /**
     * javaPrimitiveType yields the primitive int class, so Moshi supplies its built-in int adapter
     * instead of one for the boxed type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "challengeId")

    private val surveyResponseApiModelAdapter: JsonAdapter<SurveyResponseApiModel> =
            moshi.adapter(SurveyResponseApiModel::class.java, emptySet(), "answer")

    public override fun toString(): String =
            "GeneratedJsonAdapter(LoyaltyRespondtochallengePostRequestApiModel)"

    public override fun fromJson(reader: JsonReader): LoyaltyRespondtochallengePostRequestApiModel
            {
        var accessToken: String? = null
        // Kept nullable so that a key never seen can be told apart from a parsed 0. A challenge_id
        // of 0 is a real value and still passes the check below.
        var challengeId: Int? = null
        var answer: SurveyResponseApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accessToken", "access_token", reader)

                1 -> challengeId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("challengeId", "challenge_id", reader)

                // The reader is handed to the delegate, which must consume the whole answer value
                // before the loop reads the next key.
                2 -> answer = surveyResponseApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("answer", "answer", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyRespondtochallengePostRequestApiModel(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                        "access_token", reader),
                challengeId = challengeId ?: throw Util.missingProperty("challengeId", "challenge_id",
                        reader),
                answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: LoyaltyRespondtochallengePostRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("challenge_id")
        intAdapter.toJson(writer, value_.challengeId)
        writer.name("answer")
        surveyResponseApiModelAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }
}
