package com.va.lottery.data

import android.content.Context
import android.content.SharedPreferences
import app.util.random.DataStore
import com.va.lottery.feature_flags.FeatureFlagValue
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.Date
import java.util.UUID

/** The DataStore kept in the app's private SharedPreferences; the keys are the ones listeners read. */
class DatastoreImpl(context: Context) : DataStore {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun initialize() {
        getDeviceId()
    }

    override fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    override fun isLoggedIn(): Boolean = !getSessionToken().isNullOrEmpty()

    override fun getSessionToken(): String? = prefs.getString(KEY_SESSION_TOKEN, null)

    override fun setSessionToken(token: String?) = putString(KEY_SESSION_TOKEN, token)

    override fun getPlayerId(): String? = prefs.getString(KEY_PLAYER_ID, null)

    override fun setPlayerId(playerId: String?) = putString(KEY_PLAYER_ID, playerId)

    /** The player's account is known by the player id. */
    override fun getAccountNumber(): String? = getPlayerId()

    @Synchronized
    override fun getDeviceId(): String =
        prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { putString(KEY_DEVICE_ID, it) }

    override fun getTrustedDeviceToken(): String? = prefs.getString(KEY_TRUSTED_DEVICE_TOKEN, null)

    override fun setTrustedDeviceToken(token: String?) = putString(KEY_TRUSTED_DEVICE_TOKEN, token)

    override fun getLastLoginEpoch(): Long = prefs.getLong(KEY_LAST_LOGIN_EPOCH, 0L)

    override fun setLastLoginEpoch(epochSeconds: Long) = prefs.edit().putLong(KEY_LAST_LOGIN_EPOCH, epochSeconds).apply()

    override fun getFirstName(): String? = prefs.getString(KEY_FIRST_NAME, null)

    override fun setFirstName(firstName: String?) = putString(KEY_FIRST_NAME, firstName)

    override fun getLastName(): String? = prefs.getString(KEY_LAST_NAME, null)

    override fun setLastName(lastName: String?) = putString(KEY_LAST_NAME, lastName)

    override fun getUserInitials(): String =
        listOfNotNull(getFirstName(), getLastName())
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")

    override fun clearSession() {
        prefs.edit()
            .remove(KEY_SESSION_TOKEN)
            .remove(KEY_PLAYER_ID)
            .remove(KEY_FIRST_NAME)
            .remove(KEY_LAST_NAME)
            .remove(KEY_BALANCE)
            .remove(KEY_CART_ITEMS)
            .apply()
    }

    override fun getBalance(): BigDecimal? = prefs.getString(KEY_BALANCE, null)?.toBigDecimalOrNull()

    override fun setBalance(balance: BigDecimal?) = putString(KEY_BALANCE, balance?.toPlainString())

    override fun getCartItemCount(): Int = prefs.getInt(KEY_CART_ITEMS, 0)

    override fun setCartItemCount(count: Int) = prefs.edit().putInt(KEY_CART_ITEMS, count).apply()

    override fun isCartEnabled(): Boolean = prefs.getBoolean(KEY_CART_ENABLED, true)

    override fun getPromoDate(): Date? = prefs.getLong(KEY_PROMO_DATE, -1L).takeIf { it >= 0 }?.let { Date(it) }

    override fun setPromoDate(date: Date?) {
        if (date == null) prefs.edit().remove(KEY_PROMO_DATE).apply()
        else prefs.edit().putLong(KEY_PROMO_DATE, date.time).apply()
    }

    override fun isLoyaltyEnabled(): Boolean = prefs.getBoolean(KEY_LOYALTY_ENABLED, true)

    override fun isLoyaltyLinked(): Boolean = prefs.getBoolean(KEY_LOYALTY_LINKED, false)

    override fun clearLoyaltySession() = prefs.edit().remove(KEY_LOYALTY_LINKED).apply()

    override fun resetLoyalty() = prefs.edit().remove(KEY_LOYALTY_LINKED).remove(KEY_LOYALTY_ENABLED)
        .remove(KEY_LOYALTY_ORIENTATION_SEEN).apply()

    override var username: String?
        get() = prefs.getString(KEY_BIOMETRIC_USERNAME, null)
        set(value) = putString(KEY_BIOMETRIC_USERNAME, value)

    override var encryptedPassword: String?
        get() = prefs.getString(KEY_BIOMETRIC_PASSWORD, null)
        set(value) = putString(KEY_BIOMETRIC_PASSWORD, value)

    override var isBiometricsEnabled: Boolean
        get() = prefs.getBoolean(KEY_BIOMETRICS_ENABLED, false)
        set(value) = prefs.edit().putBoolean(KEY_BIOMETRICS_ENABLED, value).apply()

    override fun clear() {
        prefs.edit()
            .remove(KEY_BIOMETRIC_USERNAME)
            .remove(KEY_BIOMETRIC_PASSWORD)
            .remove(KEY_BIOMETRICS_ENABLED)
            .apply()
    }

    override var scannerTutorialShown: Boolean
        get() = prefs.getBoolean(KEY_SCANNER_TUTORIAL_SHOWN, false)
        set(value) = prefs.edit().putBoolean(KEY_SCANNER_TUTORIAL_SHOWN, value).apply()

    override var bottomMenuTutorialShown: Boolean
        get() = prefs.getBoolean(KEY_BOTTOM_MENU_TUTORIAL_SHOWN, false)
        set(value) = prefs.edit().putBoolean(KEY_BOTTOM_MENU_TUTORIAL_SHOWN, value).apply()

    override var scannerLinkTapped: Boolean
        get() = prefs.getBoolean(KEY_SCANNER_LINK_TAPPED, false)
        set(value) = prefs.edit().putBoolean(KEY_SCANNER_LINK_TAPPED, value).apply()

    override var loyaltyOrientationSeen: Boolean
        get() = prefs.getBoolean(KEY_LOYALTY_ORIENTATION_SEEN, false)
        set(value) = prefs.edit().putBoolean(KEY_LOYALTY_ORIENTATION_SEEN, value).apply()

    override var reviewPromptCount: Int
        get() = prefs.getInt(KEY_REVIEW_PROMPT_COUNT, 0)
        set(value) = prefs.edit().putInt(KEY_REVIEW_PROMPT_COUNT, value).apply()

    override fun markReviewRequested() {
        reviewPromptCount = 0
    }

    override fun getRemoteValue(key: String): FeatureFlagValue? = getFlag(REMOTE + key)

    override fun setRemoteValue(key: String, value: FeatureFlagValue?) = putFlag(REMOTE + key, value)

    override fun getPendingRemoteValue(key: String): FeatureFlagValue? = getFlag(PENDING_REMOTE + key)

    override fun setPendingRemoteValue(key: String, value: FeatureFlagValue?) = putFlag(PENDING_REMOTE + key, value)

    override fun getOverrideValue(key: String): FeatureFlagValue? = getFlag(OVERRIDE + key)

    override fun setOverrideValue(key: String, value: FeatureFlagValue?) = putFlag(OVERRIDE + key, value)

    override fun getPendingOverrideValue(key: String): FeatureFlagValue? = getFlag(PENDING_OVERRIDE + key)

    override fun setPendingOverrideValue(key: String, value: FeatureFlagValue?) = putFlag(PENDING_OVERRIDE + key, value)

    override fun hasPendingUpdates(): Boolean = prefs.getBoolean(KEY_PENDING_CHANGE, false)

    override fun markPendingChange(pending: Boolean) = prefs.edit().putBoolean(KEY_PENDING_CHANGE, pending).apply()

    override fun isLocalOverrideResetRequested(): Boolean = prefs.getBoolean(KEY_OVERRIDE_RESET, false)

    override fun setLocalOverrideResetRequested(requested: Boolean) =
        prefs.edit().putBoolean(KEY_OVERRIDE_RESET, requested).apply()

    private fun putString(key: String, value: String?) {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putString(key, value).apply()
    }

    /** A flag value is stored as its kind's letter, a colon and the value's text. */
    private fun getFlag(key: String): FeatureFlagValue? {
        val stored = prefs.getString(key, null) ?: return null
        val text = stored.substringAfter(':')
        return when (stored.substringBefore(':')) {
            "B" -> FeatureFlagValue.BooleanValue(text.toBoolean())
            "S" -> FeatureFlagValue.StringValue(text)
            "L" -> text.toLongOrNull()?.let { FeatureFlagValue.LongValue(it) }
            "D" -> text.toDoubleOrNull()?.let { FeatureFlagValue.DoubleValue(it) }
            "T" -> FeatureFlagValue.DateValue(OffsetDateTime.parse(text))
            else -> null
        }
    }

    private fun putFlag(key: String, value: FeatureFlagValue?) = putString(
        key,
        when (value) {
            null -> null
            is FeatureFlagValue.BooleanValue -> "B:${value.value}"
            is FeatureFlagValue.StringValue -> "S:${value.value}"
            is FeatureFlagValue.LongValue -> "L:${value.value}"
            is FeatureFlagValue.DoubleValue -> "D:${value.value}"
            is FeatureFlagValue.DateValue -> "T:${value.value}"
        }
    )

    private companion object {
        const val PREFS_NAME = "lottery_datastore"
        const val KEY_SESSION_TOKEN = "key_session_token"
        const val KEY_PLAYER_ID = "key_player_id"
        const val KEY_BALANCE = "key_balance"
        const val KEY_CART_ITEMS = "key_cart_items"
        const val KEY_CART_ENABLED = "key_cart_enabled"
        const val KEY_DEVICE_ID = "key_device_id"
        const val KEY_TRUSTED_DEVICE_TOKEN = "key_trusted_device_token"
        const val KEY_LAST_LOGIN_EPOCH = "key_last_login_epoch"
        const val KEY_FIRST_NAME = "key_first_name"
        const val KEY_LAST_NAME = "key_last_name"
        const val KEY_PROMO_DATE = "key_promo_date"
        const val KEY_LOYALTY_ENABLED = "key_loyalty_enabled"
        const val KEY_LOYALTY_LINKED = "key_loyalty_linked"
        const val KEY_BIOMETRIC_USERNAME = "key_biometric_username"
        const val KEY_BIOMETRIC_PASSWORD = "key_biometric_password"
        const val KEY_BIOMETRICS_ENABLED = "key_biometrics_enabled"
        const val KEY_SCANNER_TUTORIAL_SHOWN = "key_scanner_tutorial_shown"
        const val KEY_BOTTOM_MENU_TUTORIAL_SHOWN = "key_bottom_menu_tutorial_shown"
        const val KEY_SCANNER_LINK_TAPPED = "key_scanner_link_tapped"
        const val KEY_LOYALTY_ORIENTATION_SEEN = "key_loyalty_orientation_seen"
        const val KEY_REVIEW_PROMPT_COUNT = "key_review_prompt_count"
        const val KEY_PENDING_CHANGE = "key_feature_flag_pending_change"
        const val KEY_OVERRIDE_RESET = "key_feature_flag_override_reset"
        const val REMOTE = "ff_remote_"
        const val PENDING_REMOTE = "ff_pending_remote_"
        const val OVERRIDE = "ff_override_"
        const val PENDING_OVERRIDE = "ff_pending_override_"
    }
}
