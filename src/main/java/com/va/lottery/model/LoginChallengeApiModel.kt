/*
 * Models a login challenge body that can take one of four response shapes, each held by its own
 * wrapper subclass of a sealed class. The factory hands Moshi the custom adapter only for the
 * sealed base type. That adapter decodes by trying each shape's own adapter in a fixed order and
 * wrapping the first success, and encodes by unwrapping and handing the inner model to the
 * matching shape adapter. The companion's create wraps an already built model object the same way,
 * without any JSON.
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

sealed class LoginChallengeApiModel {
    data class LoginChallengeResponseNewPasswordApiModelWrapper(
        val value: LoginChallengeResponseNewPasswordApiModel,
    ) : LoginChallengeApiModel()

    data class LoginChallengeResponseTermsAndConditionsApiModelWrapper(
        val value: LoginChallengeResponseTermsAndConditionsApiModel,
    ) : LoginChallengeApiModel()

    data class LoginChallengeResponseOTPSelectionApiModelWrapper(
        val value: LoginChallengeResponseOTPSelectionApiModel,
    ) : LoginChallengeApiModel()

    data class LoginChallengeResponseOTPCodeApiModelWrapper(
        val value: LoginChallengeResponseOTPCodeApiModel,
    ) : LoginChallengeApiModel()

    /**
     * The requested type is matched by equality, so only the sealed base gets the custom adapter;
     * a request for a wrapper subclass returns null and Moshi falls back to its other factories.
     */
    class CustomTypeAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (type == LoginChallengeApiModel::class.java) {
                return CustomTypeAdapter(moshi)
            }
            return null
        }
    }

    class CustomTypeAdapter(private val moshi: Moshi) : JsonAdapter<LoginChallengeApiModel>() {
        /**
         * Each shape adapter is resolved once, when this adapter is constructed, and is reused for
         * every read and write.
         */
        val adapterLoginChallengeResponseNewPasswordApiModel = moshi.adapter(LoginChallengeResponseNewPasswordApiModel::class.java)
    
        val adapterLoginChallengeResponseTermsAndConditionsApiModel = moshi.adapter(LoginChallengeResponseTermsAndConditionsApiModel::class.java)
    
        val adapterLoginChallengeResponseOTPSelectionApiModel = moshi.adapter(LoginChallengeResponseOTPSelectionApiModel::class.java)
    
        val adapterLoginChallengeResponseOTPCodeApiModel = moshi.adapter(LoginChallengeResponseOTPCodeApiModel::class.java)

        /**
         * This generic adapter is used only to turn the peeked value back into a JSON string that
         * every shape adapter can parse from scratch.
         */
        private val jsonAdapter = moshi.adapter(Any::class.java)

        @FromJson
        override fun fromJson(reader: JsonReader): LoginChallengeApiModel {
            // peekJson reads from a separate cursor, so the real reader still sits before this
            // value; the copy becomes plain maps, lists, strings, numbers, booleans or null.
            val jsonValue = reader.peekJson().readJsonValue()
            val json = jsonAdapter.toJson(jsonValue)
            val errorMessages = mutableListOf<String>()
            // Shapes are tried in this order and the first non-null result wins. With the
            // generated new-password adapter, which skips unknown names, an object such as
            // {"NewPassword":"a","Other":1} decodes as a new-password challenge even if a later
            // shape would also fit it.
            try {
                val result = adapterLoginChallengeResponseNewPasswordApiModel.fromJson(json)
                if (result != null) {
                    // Consumes the value that was only peeked, so the caller's reader ends just
                    // past it.
                    reader.skipValue()
                    return LoginChallengeResponseNewPasswordApiModelWrapper(result)
                }
            } catch (e: Exception) {
                // A thrown exception only records a message and moves on to the next shape; a null
                // result records nothing.
                errorMessages.add("Failed to deserialize as LoginChallengeResponseNewPasswordApiModel: ${e.message}")
            }
            try {
                val result = adapterLoginChallengeResponseTermsAndConditionsApiModel.fromJson(json)
                if (result != null) {
                    reader.skipValue()
                    return LoginChallengeResponseTermsAndConditionsApiModelWrapper(result)
                }
            } catch (e: Exception) {
                errorMessages.add("Failed to deserialize as LoginChallengeResponseTermsAndConditionsApiModel: ${e.message}")
            }
            try {
                val result = adapterLoginChallengeResponseOTPSelectionApiModel.fromJson(json)
                if (result != null) {
                    reader.skipValue()
                    return LoginChallengeResponseOTPSelectionApiModelWrapper(result)
                }
            } catch (e: Exception) {
                errorMessages.add("Failed to deserialize as LoginChallengeResponseOTPSelectionApiModel: ${e.message}")
            }
            try {
                val result = adapterLoginChallengeResponseOTPCodeApiModel.fromJson(json)
                if (result != null) {
                    reader.skipValue()
                    return LoginChallengeResponseOTPCodeApiModelWrapper(result)
                }
            } catch (e: Exception) {
                errorMessages.add("Failed to deserialize as LoginChallengeResponseOTPCodeApiModel: ${e.message}")
            }
            // Reached only when no shape gave a non-null result; the value is still skipped before
            // the exception carries every recorded message.
            reader.skipValue()
            throw JsonDataException("Cannot deserialize value: $jsonValue. Attempted conversions:\n${errorMessages.joinToString("\n")}")
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: LoginChallengeApiModel?) {
            // The inner model's JSON is written with no marker of which wrapper held it, so
            // reading it back depends on the ordered probing in fromJson.
            when(value) {
                null -> writer.nullValue()
                is LoginChallengeResponseNewPasswordApiModelWrapper -> adapterLoginChallengeResponseNewPasswordApiModel.toJson(writer, value.value)
                is LoginChallengeResponseTermsAndConditionsApiModelWrapper -> adapterLoginChallengeResponseTermsAndConditionsApiModel.toJson(writer, value.value)
                is LoginChallengeResponseOTPSelectionApiModelWrapper -> adapterLoginChallengeResponseOTPSelectionApiModel.toJson(writer, value.value)
                is LoginChallengeResponseOTPCodeApiModelWrapper -> adapterLoginChallengeResponseOTPCodeApiModel.toJson(writer, value.value)
            }
        }

    }


    companion object {
        /**
         * Checks run in the same order as fromJson; any object that is not one of the four models
         * yields null instead of an exception.
         */
        fun create(value: Any): LoginChallengeApiModel? {
            if (value is LoginChallengeResponseNewPasswordApiModel) {
                return LoginChallengeResponseNewPasswordApiModelWrapper(value)
            }
            if (value is LoginChallengeResponseTermsAndConditionsApiModel) {
                return LoginChallengeResponseTermsAndConditionsApiModelWrapper(value)
            }
            if (value is LoginChallengeResponseOTPSelectionApiModel) {
                return LoginChallengeResponseOTPSelectionApiModelWrapper(value)
            }
            if (value is LoginChallengeResponseOTPCodeApiModel) {
                return LoginChallengeResponseOTPCodeApiModelWrapper(value)
            }
            return null
        }
    }
}
