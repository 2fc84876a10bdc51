/*
 * Turns player-detail JSON objects into PlayerDetailsApiModel and back. fromJson reads keys in any
 * order into local variables and records in a bit mask which optional keys appeared. That mask
 * then picks either the primary constructor or a Kotlin defaults constructor that is found by
 * reflection once and cached. The three value adapters are built once per adapter instance and
 * shared by both directions, so one instance can serve many reads and writes.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlayerDetailsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerDetailsApiModel>() {
    /**
     * Key order here fixes the indexes that selectName returns below, so 0 is FirstName and 5 is
     * LastUpdatedServerTimeStamp.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("FirstName", "LastName", "PlayerID", "Balance", "LastLoginDate",
            "LastUpdatedServerTimeStamp")

    /**
     * A non-null String adapter shared by FirstName, LastName and PlayerID. The last argument only
     * names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "balance")

    /**
     * The same String type as stringAdapter, but this instance lets JSON null through for the two
     * optional dates.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastLoginDate")

    /**
     * Filled lazily on the first read that lacks an optional key. If two threads race, each looks
     * up the same constructor, so whichever write wins is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<PlayerDetailsApiModel>? = null

    override fun fromJson(reader: JsonReader): PlayerDetailsApiModel {
        return with(reader) {
            beginObject()
            var firstName: String? = null
            var lastName: String? = null
            var playerID: String? = null
            var balance: Double? = null
            var lastLoginDate: String? = null
            var lastUpdatedServerTimeStamp: String? = null
            // Every bit starts set, and a set bit tells the defaults constructor to use the
            // parameter's default. Bit 4 stands for lastLoginDate and bit 5 for
            // lastUpdatedServerTimeStamp.
            var _mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit JSON null for a required key fails here with unexpectedNull. A
                    // key that never appears fails later with missingProperty instead.
                    0 -> firstName = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("firstName", "FirstName", this)
                    1 -> lastName = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("lastName", "LastName", this)
                    2 -> playerID = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("playerID", "PlayerID", this)
                    3 -> {
                        balance = doubleAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("balance", "Balance", this)
                    }
                    4 -> {
                        lastLoginDate = nullableStringAdapter.fromJson(this)
                        // Clearing bit 4 marks lastLoginDate as supplied, even when its JSON value
                        // is null, so the explicit null is kept rather than defaulted.
                        _mask0 = _mask0 and 0x00000010.inv()
                    }

                    5 -> {
                        lastUpdatedServerTimeStamp = nullableStringAdapter.fromJson(this)
                        _mask0 = _mask0 and 0x00000020.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xffffffcf is -1 with bits 4 and 5 cleared, which is -49 as an Int. It matches only
            // when both optional keys were read. If only LastLoginDate was present, the mask is
            // 0xffffffef and the else branch runs.
            if (_mask0 == 0xffffffcf.toInt()) {
                // Both optional properties were present, so the primary constructor is used directly.
                return PlayerDetailsApiModel(
                    firstName = firstName ?: throw Util.missingProperty("firstName", "FirstName", this),
                    lastName = lastName ?: throw Util.missingProperty("lastName", "LastName", this),
                    playerID = playerID ?: throw Util.missingProperty("playerID", "PlayerID", this),
                    balance = balance ?: throw Util.missingProperty("balance", "Balance", this),
                    lastLoginDate = lastLoginDate,
                    lastUpdatedServerTimeStamp = lastUpdatedServerTimeStamp
                )
            } else {
                val localConstructorRef = constructorRef
                // The signature is the six properties plus an Int mask and a marker, which is the
                // shape Kotlin gives the constructor it generates for default arguments.
                val constructorRef = localConstructorRef ?: PlayerDetailsApiModel::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Double::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this@PlayerDetailsApiModelJsonAdapter.constructorRef = it }

                // Each elvis throws missingProperty if a required key was never seen. Otherwise it
                // smart-casts the local to non-null for the reflective call.
                firstName ?: throw Util.missingProperty("firstName", "FirstName", this)
                lastName ?: throw Util.missingProperty("lastName", "LastName", this)
                playerID ?: throw Util.missingProperty("playerID", "PlayerID", this)
                balance ?: throw Util.missingProperty("balance", "Balance", this)
                // With mask 0xffffffef, bit 5 is still set, so lastUpdatedServerTimeStamp takes
                // its default of null. The bits for the four required parameters have no defaults
                // to apply.
                return constructorRef.newInstance(
                    /* FirstName = */ firstName,
                    /* LastName = */ lastName,
                    /* PlayerID = */ playerID,
                    /* Balance = */ balance,
                    /* LastLoginDate = */ lastLoginDate,
                    /* LastUpdatedServerTimeStamp = */ lastUpdatedServerTimeStamp,
                    /* mask0 = */ _mask0,
                    /* DefaultConstructorMarker = */ null)
            }
        }
    }

    /**
     * Writes the keys in a fixed order under the same names that fromJson reads, so a written
     * object reads back into an equal model.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerDetailsApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("FirstName")
            stringAdapter.toJson(this, value_.firstName)
            name("LastName")
            stringAdapter.toJson(this, value_.lastName)
            name("PlayerID")
            stringAdapter.toJson(this, value_.playerID)
            name("Balance")
            doubleAdapter.toJson(this, value_.balance)
            name("LastLoginDate")
            nullableStringAdapter.toJson(this, value_.lastLoginDate)
            name("LastUpdatedServerTimeStamp")
            nullableStringAdapter.toJson(this, value_.lastUpdatedServerTimeStamp)
            endObject()
        }
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(PlayerDetailsApiModel)": 21 characters of
     * prefix, 21 of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlayerDetailsApiModel").append(')')
    }
}
