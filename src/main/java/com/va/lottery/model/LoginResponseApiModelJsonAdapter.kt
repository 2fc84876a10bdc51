/*
 * Converts LoginResponseApiModel to and from JSON with Moshi, sending each of the nine keys to a
 * per-type adapter fetched once from the Moshi instance when this adapter is built. Reading walks
 * the object key by key and matches each name against a fixed options table, whose position picks
 * the branch. Values are gathered in nullable locals, and the model is built only at the end,
 * where the three non-null properties are enforced. Writing emits every key in a fixed order
 * through the same adapters, so the options table, the when branches and the write order must stay
 * in step.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponseApiModel>() {
    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. For example, ErrorCode sits at index 7 and is handled
     * by branch 7; inserting a name earlier in the list would shift every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("IsGameAccessibilityModeEnabled", "SessionToken",
            "PersonalDetails", "IsPostLoginPopupRequired", "AccountType",
            "TwoFactorAuthenticationTrustedDeviceToken", "ErrorAdditionalInfo", "ErrorCode",
            "ErrorMessage")

    /**
     * Uses the boxed Boolean type so the result may be null, matching the nullable property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isGameAccessibilityModeEnabled")

    /**
     * Shared by both optional string properties, SessionToken and
     * TwoFactorAuthenticationTrustedDeviceToken.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sessionToken")

    private val playerDetailsModelAdapter: JsonAdapter<PlayerDetailsApiModel?> =
        moshi.adapter(PlayerDetailsApiModel::class.java,
        emptySet(), "personalDetails")

    /**
     * Backs the one required flag; fromJson still checks its result for null.
     */
    private val booleanPrimitiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPostLoginPopupRequired")

    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "accountType")

    private val loginErrorInfoApiModelNullableAdapter:
            JsonAdapter<LoginErrorInfoApiModel?> =
        moshi.adapter(LoginErrorInfoApiModel::class.java,
        emptySet(), "errorAdditionalInfo")

    private val serviceOperationErrorCodeApiModelAdapter:
            JsonAdapter<ServiceOperationErrorCodeApiModel> =
        moshi.adapter(ServiceOperationErrorCodeApiModel::class.java,
        emptySet(), "errorCode")

    /**
     * Same String type as stringNullableAdapter, but used only for the required ErrorMessage,
     * whose null result fromJson rejects.
     */
    private val stringPrimitiveAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "errorMessage")

    /**
     * Expects the reader to be positioned at a JSON object. Keys may arrive in any order, and if a
     * key repeats, the last value read is kept.
     */
    override fun fromJson(reader: JsonReader): LoginResponseApiModel {
        reader.beginObject()
        // Every local starts as null, including those for required properties, so null after the
        // loop means the key never appeared.
        var _isGameAccessibilityModeEnabled: Boolean? = null
        var _sessionToken: String? = null
        var _personalDetails: PlayerDetailsApiModel? = null
        var _isPostLoginPopupRequired: Boolean? = null
        var _accountType: Int? = null
        var _twoFactorAuthenticationTrustedDeviceToken: String? = null
        var _errorAdditionalInfo: LoginErrorInfoApiModel? = null
        var _errorCode: ServiceOperationErrorCodeApiModel? = null
        var _errorMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _isGameAccessibilityModeEnabled = booleanAdapter.fromJson(reader)
                }
                1 -> {
                    _sessionToken = stringNullableAdapter.fromJson(reader)
                }
                2 -> {
                    _personalDetails = playerDetailsModelAdapter.fromJson(reader)
                }
                3 -> {
                    // An explicit JSON null here fails at once through unexpectedNull, while a key
                    // that is missing altogether is reported only after the loop, by
                    // missingProperty.
                    _isPostLoginPopupRequired = booleanPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPostLoginPopupRequired",
                            "IsPostLoginPopupRequired", reader
                        )
                }
                4 -> {
                    _accountType = intNullableAdapter.fromJson(reader)
                }
                5 -> {
                    _twoFactorAuthenticationTrustedDeviceToken =
                        stringNullableAdapter.fromJson(reader)
                }
                6 -> {
                    _errorAdditionalInfo = loginErrorInfoApiModelNullableAdapter.fromJson(reader)
                }
                7 -> {
                    _errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "ErrorCode",
                            reader)
                }
                8 -> {
                    _errorMessage = stringPrimitiveAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "errorMessage",
                            "ErrorMessage", reader
                        )
                }
                -1 -> {
                    // An unknown key is dropped, and skipValue consumes its whole value, even a
                    // nested object or array, so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: an object holding only ErrorCode and ErrorMessage fails here, because
        // _isPostLoginPopupRequired is still null. The six optional properties would have come
        // through as null.
        return LoginResponseApiModel(
            isGameAccessibilityModeEnabled = _isGameAccessibilityModeEnabled,
            sessionToken = _sessionToken,
            personalDetails = _personalDetails,
            isPostLoginPopupRequired = _isPostLoginPopupRequired ?: throw Util.missingProperty(
                "isPostLoginPopupRequired",
                "IsPostLoginPopupRequired", reader
            ),
            accountType = _accountType,
            twoFactorAuthenticationTrustedDeviceToken =
            _twoFactorAuthenticationTrustedDeviceToken,
            errorAdditionalInfo = _errorAdditionalInfo,
            errorCode = _errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode",
                reader),
            errorMessage = _errorMessage ?: throw Util.missingProperty(
                "errorMessage",
                "ErrorMessage", reader
            )
        )
    }

    /**
     * A null model is refused outright; a caller that needs to write null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LoginResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine names are written in constructor order, including those whose value is null.
        writer.name("IsGameAccessibilityModeEnabled")
        booleanAdapter.toJson(writer, value_.isGameAccessibilityModeEnabled)
        writer.name("SessionToken")
        stringNullableAdapter.toJson(writer, value_.sessionToken)
        writer.name("PersonalDetails")
        playerDetailsModelAdapter.toJson(writer, value_.personalDetails)
        writer.name("IsPostLoginPopupRequired")
        booleanPrimitiveAdapter.toJson(writer, value_.isPostLoginPopupRequired)
        writer.name("AccountType")
        intNullableAdapter.toJson(writer, value_.accountType)
        writer.name("TwoFactorAuthenticationTrustedDeviceToken")
        stringNullableAdapter.toJson(writer, value_.twoFactorAuthenticationTrustedDeviceToken)
        writer.name("ErrorAdditionalInfo")
        loginErrorInfoApiModelNullableAdapter.toJson(writer, value_.errorAdditionalInfo)
        writer.name("ErrorCode")
        serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        stringPrimitiveAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * Labels the adapter by the model it handles; the text carries no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LoginResponseApiModel" + ")"
    }
}
