/*
 * Lets a JSON value that may match any of ten dashboard models be read and written as one Kotlin
 * type, by wrapping the concrete model in a matching subclass of this sealed class. Moshi reaches
 * the custom adapter through the factory, which claims only this exact type. On reading, the
 * adapter captures the value, turns it back into JSON text and tries the ten concrete adapters in
 * a fixed order, wrapping the first result. On writing, it picks the concrete adapter from the
 * wrapper's subclass, so only the inner model appears in the JSON. The companion's create wraps an
 * already built model the same way.
 */
package com.va.lottery.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.lang.reflect.Type

/**
 * Dashboard content item, wrapping one of the concrete dashboard API models.
 */
sealed class DashboardContentItemApiModel {
    /**
     * Each wrapper holds one concrete model in value, and equality follows that model. Adding a
     * subclass needs a matching branch in create, in fromJson and in toJson.
     */
    data class DashboardRaffleGameApiModelWrapper(val value: DashboardRaffleGameApiModel): DashboardContentItemApiModel()
    data class DashboardScratcherGameApiModelWrapper(val value: DashboardScratcherGameApiModel): DashboardContentItemApiModel()
    data class DashboardThirdPartyPromoApiModelWrapper(val value: DashboardThirdPartyPromoApiModel): DashboardContentItemApiModel()
    data class DashboardRewardPromoApiModelWrapper(val value: DashboardRewardPromoApiModel): DashboardContentItemApiModel()
    data class DashboardVSportsGameApiModelWrapper(val value: DashboardVSportsGameApiModel): DashboardContentItemApiModel()
    data class DashboardDrawGameApiModelWrapper(val value: DashboardDrawGameApiModel): DashboardContentItemApiModel()
    data class DashboardInstantGameApiModelWrapper(val value: DashboardInstantGameApiModel): DashboardContentItemApiModel()
    data class DashboardStandardPromoApiModelWrapper(val value: DashboardStandardPromoApiModel): DashboardContentItemApiModel()
    data class DashboardHybridPromoApiModelWrapper(val value: DashboardHybridPromoApiModel): DashboardContentItemApiModel()
    data class DashboardPNPGameApiModelWrapper(val value: DashboardPNPGameApiModel): DashboardContentItemApiModel()


    /**
     * Moshi asks each registered factory in turn and uses the first adapter that is not null.
     */
    class CustomTypeAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // The check is for this exact class, so requests for a wrapper subclass or any other
            // type return null and go to Moshi's other factories.
            if (type != DashboardContentItemApiModel::class.java) return null

            // The Moshi instance is passed on so the adapter can look up the adapters for the
            // concrete models.
            return CustomTypeAdapter(moshi)
        }
    }

    companion object {
        /**
         * Picks the wrapper from the runtime type of value, testing the types in the same order
         * fromJson tries them. Anything else, such as a Map from readJsonValue, gives null rather
         * than an exception.
         */
        fun create(value: Any): DashboardContentItemApiModel? {
            return when (value) {
                is DashboardRaffleGameApiModel -> DashboardRaffleGameApiModelWrapper(value)
                is DashboardScratcherGameApiModel -> DashboardScratcherGameApiModelWrapper(value)
                is DashboardThirdPartyPromoApiModel -> DashboardThirdPartyPromoApiModelWrapper(value)
                is DashboardRewardPromoApiModel -> DashboardRewardPromoApiModelWrapper(value)
                is DashboardVSportsGameApiModel -> DashboardVSportsGameApiModelWrapper(value)
                is DashboardDrawGameApiModel -> DashboardDrawGameApiModelWrapper(value)
                is DashboardInstantGameApiModel -> DashboardInstantGameApiModelWrapper(value)
                is DashboardStandardPromoApiModel -> DashboardStandardPromoApiModelWrapper(value)
                is DashboardHybridPromoApiModel -> DashboardHybridPromoApiModelWrapper(value)
                is DashboardPNPGameApiModel -> DashboardPNPGameApiModelWrapper(value)
                else -> null
            }
        }
    }

    /**
     * The ten concrete adapters are looked up once, when the adapter is built, and are reused on
     * every call.
     */
    class CustomTypeAdapter(private val moshi: Moshi) : JsonAdapter<DashboardContentItemApiModel>() {
        val adapterDashboardRaffleGameApiModel = moshi.adapter(DashboardRaffleGameApiModel::class.java)
        val adapterDashboardScratcherGameApiModel = moshi.adapter(DashboardScratcherGameApiModel::class.java)
        val adapterDashboardThirdPartyPromoApiModel = moshi.adapter(DashboardThirdPartyPromoApiModel::class.java)
        val adapterDashboardRewardPromoApiModel = moshi.adapter(DashboardRewardPromoApiModel::class.java)
        val adapterDashboardVSportsGameApiModel = moshi.adapter(DashboardVSportsGameApiModel::class.java)
        val adapterDashboardDrawGameApiModel = moshi.adapter(DashboardDrawGameApiModel::class.java)
        val adapterDashboardInstantGameApiModel = moshi.adapter(DashboardInstantGameApiModel::class.java)
        val adapterDashboardStandardPromoApiModel = moshi.adapter(DashboardStandardPromoApiModel::class.java)
        val adapterDashboardHybridPromoApiModel = moshi.adapter(DashboardHybridPromoApiModel::class.java)
        val adapterDashboardPNPGameApiModel = moshi.adapter(DashboardPNPGameApiModel::class.java)

        /**
         * A generic adapter for Any, used only to turn the captured value tree back into a JSON
         * string.
         */
        private val jsonAdapter = moshi.adapter(Any::class.java)

        // Tries each concrete model in turn and wraps the first one that parses.
        @FromJson
        override fun fromJson(reader: JsonReader): DashboardContentItemApiModel? {
            // peekJson returns a second reader over the same input, so reading the value here
            // leaves the main reader still placed before it. The result is a plain tree of maps,
            // lists, strings, numbers, booleans and null.
            val value = reader.peekJson().readJsonValue()
            // Turning the tree back into a string gives every attempt its own fresh copy of the
            // input to parse.
            val inputValue = jsonAdapter.toJson(value)
            // Holds one message per attempt that threw, for the final exception.
            val errors = mutableListOf<String>()

            // Order decides the outcome: a JSON object that several models can parse is wrapped as
            // the first of them. For example, an object that parses both as a raffle game and as a
            // standard promo becomes DashboardRaffleGameApiModelWrapper. Reordering these blocks
            // changes the results.
            try {
                val item = this.adapterDashboardRaffleGameApiModel.fromJson(inputValue)
                // A null result is not wrapped; control moves on to the next model without adding
                // a message.
                if (item != null) {
                    // Only the peeked reader consumed the value, so the main reader has to skip
                    // past it here. Otherwise the caller reading an enclosing array or object
                    // would still find this value in front of it.
                    reader.skipValue()
                    return DashboardRaffleGameApiModelWrapper(item)
                }
            } catch (e: Exception) {
                // Any exception, not just a data error, is recorded and passed over, so one failed
                // model only moves the search on to the next.
                errors.add("Failed to deserialize as DashboardRaffleGameApiModel: ${e.message}")
            }

            // Tried only after the raffle attempt gave null or threw. Every block below follows
            // the same pattern.
            try {
                val item = this.adapterDashboardScratcherGameApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardScratcherGameApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardScratcherGameApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardThirdPartyPromoApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardThirdPartyPromoApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardThirdPartyPromoApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardRewardPromoApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardRewardPromoApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardRewardPromoApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardVSportsGameApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardVSportsGameApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardVSportsGameApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardDrawGameApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardDrawGameApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardDrawGameApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardInstantGameApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardInstantGameApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardInstantGameApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardStandardPromoApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardStandardPromoApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardStandardPromoApiModel: ${e.message}")
            }

            try {
                val item = this.adapterDashboardHybridPromoApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardHybridPromoApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardHybridPromoApiModel: ${e.message}")
            }
            // Last candidate; if it also fails, the code drops through to the error path below.
            try {
                val item = this.adapterDashboardPNPGameApiModel.fromJson(inputValue)
                if (item != null) {
                    reader.skipValue()
                    return DashboardPNPGameApiModelWrapper(item)
                }
            } catch (e: Exception) {
                errors.add("Failed to deserialize as DashboardPNPGameApiModel: ${e.message}")
            }

            // The value is skipped even on failure, so the main reader has moved past it before
            // the exception is thrown.
            reader.skipValue()

            // With all ten attempts throwing, this gives ten lines. Attempts that returned null
            // add no line.
            val messages = errors.joinToString("\n")

            // The message contains the parsed value and the reasons from each attempt that threw.
            throw JsonDataException("Cannot deserialize value: $value. Attempted conversions:\n$messages")
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: DashboardContentItemApiModel?) {
            // The when covers null and every subclass of the sealed class. Each branch writes only
            // the inner model, with no wrapper marker, so reading it back depends on the fromJson
            // order again.
            when (value) {
                // A null item is written as JSON null rather than being rejected.
                null -> writer.nullValue()
                is DashboardRaffleGameApiModelWrapper -> adapterDashboardRaffleGameApiModel.toJson(writer, value.value)
                is DashboardScratcherGameApiModelWrapper -> adapterDashboardScratcherGameApiModel.toJson(writer, value.value)
                is DashboardThirdPartyPromoApiModelWrapper -> adapterDashboardThirdPartyPromoApiModel.toJson(writer, value.value)
                is DashboardRewardPromoApiModelWrapper -> adapterDashboardRewardPromoApiModel.toJson(writer, value.value)
                is DashboardVSportsGameApiModelWrapper -> adapterDashboardVSportsGameApiModel.toJson(writer, value.value)
                is DashboardDrawGameApiModelWrapper -> adapterDashboardDrawGameApiModel.toJson(writer, value.value)
                is DashboardInstantGameApiModelWrapper -> adapterDashboardInstantGameApiModel.toJson(writer, value.value)
                is DashboardStandardPromoApiModelWrapper -> adapterDashboardStandardPromoApiModel.toJson(writer, value.value)
                is DashboardHybridPromoApiModelWrapper -> adapterDashboardHybridPromoApiModel.toJson(writer, value.value)
                is DashboardPNPGameApiModelWrapper -> adapterDashboardPNPGameApiModel.toJson(writer, value.value)
            }
        }
    }
}
