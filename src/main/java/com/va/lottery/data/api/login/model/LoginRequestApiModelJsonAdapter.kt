package com.va.lottery.data.api.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [LoginRequestApiModel].
 *
 * The field mapping is:
 * - `"Username"` → [LoginRequestApiModel.username]
 * - `"Password"` → [LoginRequestApiModel.password]
 * - `"Platform"` → [LoginRequestApiModel.platform]
 * - `"TwoFactorAuthenticationTrustedDeviceToken"` → [LoginRequestApiModel.twoFactorDeviceToken]
 * - `"Challenges"` → [LoginRequestApiModel.challenges]
 *
 * `"Platform"` present as JSON null throws; when it is absent, the constructor default applies.
 */
class LoginRequestApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginRequestApiModel>() {

    /** Pre-computed options for fast field name matching during [fromJson]. */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Username", "Password", "Platform",
        "TwoFactorAuthenticationTrustedDeviceToken", "Challenges",
    )

    /** Pre-built adapter for nullable String fields. */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    /** Pre-built adapter for the non-nullable String [platform] field. */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "platform")

    /** Pre-built adapter for the nullable [ChallengesModel] [challenges] field. */
    private val nullableChallengesModelAdapter: JsonAdapter<ChallengesModel?> =
        moshi.adapter(ChallengesModel::class.java, emptySet(), "challenges")

    /**
     * This lazily caches the reflective constructor. A duplicate lookup under a race is harmless
     * because both results are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<LoginRequestApiModel>? = null

    /**
     * Deserialises a [LoginRequestApiModel] instance from the given [reader].
     *
     * Each field read clears its bit in a mask. If every field was present, the primary
     * constructor is called; otherwise the synthetic default-arguments constructor is
     * invoked by reflection so absent fields take their default values.
     */
    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): LoginRequestApiModel {
        var username: String? = null
        var password: String? = null
        // This is held as nullable so that a missing key can be told apart. It stays null only
        // when "Platform" never appeared.
        var platform: String? = null
        var twoFactorDeviceToken: String? = null
        var challenges: ChallengesModel? = null

        var mask0 = -1 // A set bit marks a field that was absent from the JSON

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    // A "Platform" key that is present with JSON null is rejected with a
                    // JsonDataException. Only a missing key falls back to the default.
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "Platform", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    twoFactorDeviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    challenges = nullableChallengesModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown field name — skip it
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Five fields own the low five bits. For example, without "Platform" the mask is
        // 0xFFFFFFE4, so the synthetic constructor supplies "A". On this path the 0x4 bit was
        // cleared only after a non-null check, so the cast of platform cannot fail.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            // All fields provided — use the primary constructor.
            LoginRequestApiModel(
                username = username,
                password = password,
                platform = platform as String,
                twoFactorDeviceToken = twoFactorDeviceToken,
                challenges = challenges,
            )
        } else {
            // Some fields missing — use the default-arguments constructor.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the five properties in declaration order, then the
                // int mask and the marker. Reordering properties requires matching this list.
                localConstructor = LoginRequestApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ChallengesModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }
            // When "Platform" was absent, platform is null here. The set 0x4 bit makes the
            // constructor substitute its default instead.
            localConstructor.newInstance(
                username,
                password,
                platform,
                twoFactorDeviceToken,
                challenges,
                mask0,
                null,
            )
        }
    }

    /**
     * Serialises a [LoginRequestApiModel] instance to the given [writer].
     */
    override fun toJson(writer: JsonWriter, value: LoginRequestApiModel?) {
        // A null root value is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("Platform")
        // platform is non-null, so it is always written as a string.
        stringAdapter.toJson(writer, value.platform)
        writer.name("TwoFactorAuthenticationTrustedDeviceToken")
        nullableStringAdapter.toJson(writer, value.twoFactorDeviceToken)
        writer.name("Challenges")
        nullableChallengesModelAdapter.toJson(writer, value.challenges)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoginRequestApiModel").append(')')
    }
}
