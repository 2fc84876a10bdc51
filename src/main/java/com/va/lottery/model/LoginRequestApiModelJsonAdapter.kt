/*
 * Converts LoginRequestApiModel to and from a JSON object with five keys, passing each value to
 * its own adapter obtained from Moshi. Reading skips unknown keys, rejects null for the three
 * required fields, and records in a bitmask which of the two optional fields appeared. That mask
 * decides whether the plain constructor or the reflective default-argument constructor builds the
 * result. Writing always emits all five keys in declaration order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestApiModel>() {
    /**
     * The index of each name is the case number matched below, so the two lists must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Username", "Password",
        "Platform", "TwoFactorAuthenticationTrustedDeviceToken", "Challenges")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val platformApiModelAdapter: JsonAdapter<PlatformApiModel> =
        moshi.adapter(PlatformApiModel::class.java, emptySet(), "platform")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "twoFactorAuthenticationTrustedDeviceToken")

    private val nullableLoginChallengeApiModelAdapter: JsonAdapter<LoginChallengeApiModel?> =
        moshi.adapter(LoginChallengeApiModel::class.java, emptySet(), "challenges")

    @Volatile
    private var constructorRef: Constructor<LoginRequestApiModel>? = null

    override fun fromJson(reader: JsonReader): LoginRequestApiModel {
        var username: String? = null
        var password: String? = null
        var platform: PlatformApiModel? = null
        var twoFactorAuthenticationTrustedDeviceToken: String? = null
        var challenges: LoginChallengeApiModel? = null
        // Only bits 3 and 4 are ever cleared, one for each optional key, and a set bit tells the
        // constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required string, an explicit null throws unexpectedNull here, while an
                // absent key throws missingProperty after the loop.
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "Username", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "Password", reader)
                2 -> platform = platformApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "Platform", reader)
                3 -> {
                    twoFactorAuthenticationTrustedDeviceToken = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so that null replaces the
                    // constructor default.
                    mask = mask and (1.shl(3).inv())
                }
                4 -> {
                    challenges = nullableLoginChallengeApiModelAdapter.fromJson(reader)
                    mask = mask and (1.shl(4).inv())
                }
            }
        }
        reader.endObject()
        // 24 is 8 + 16, so this test means both optional keys were present. Example: input without
        // the token key clears only bit 4, giving -17 rather than -25, so the reflective path runs
        // and the token takes its default.
        if (mask == 24.inv()) {
            return LoginRequestApiModel(
                username = username ?: throw Util.missingProperty("username", "Username", reader),
                password = password ?: throw Util.missingProperty("password", "Password", reader),
                platform = platform ?: throw Util.missingProperty("platform", "Platform", reader),
                twoFactorAuthenticationTrustedDeviceToken = twoFactorAuthenticationTrustedDeviceToken,
                challenges = challenges)
        } else {
            // This is the Kotlin default-argument constructor signature: the five fields, the int
            // mask, and a marker parameter.
            val localConstructor: Constructor<LoginRequestApiModel> =
                this.constructorRef ?:
                LoginRequestApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, PlatformApiModel::class.java, String::class.java, LoginChallengeApiModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Required fields are checked again because this path bypasses the named-argument
            // call. The marker argument is null.
            return localConstructor.newInstance(
                username ?: throw Util.missingProperty("username", "Username", reader),
                password ?: throw Util.missingProperty("password", "Password", reader),
                platform ?: throw Util.missingProperty("platform", "Platform", reader),
                twoFactorAuthenticationTrustedDeviceToken,
                challenges,
                mask,
                null
            )
        }
    }

    /**
     * Nulls in the two optional fields are handed to their nullable adapters, so those keys are
     * written on every call.
     */
    override fun toJson(writer: JsonWriter, value: LoginRequestApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Username")
        stringAdapter.toJson(writer, value.username)
        writer.name("Password")
        stringAdapter.toJson(writer, value.password)
        writer.name("Platform")
        platformApiModelAdapter.toJson(writer, value.platform)
        writer.name("TwoFactorAuthenticationTrustedDeviceToken")
        nullableStringAdapter.toJson(writer, value.twoFactorAuthenticationTrustedDeviceToken)
        writer.name("Challenges")
        nullableLoginChallengeApiModelAdapter.toJson(writer, value.challenges)
        writer.endObject()
    }

    /**
     * Capacity 42 is exactly the length of GeneratedJsonAdapter(LoginRequestApiModel).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoginRequestApiModel").append(')')
    }
}
