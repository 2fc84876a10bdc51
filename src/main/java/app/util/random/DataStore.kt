package app.util.random

import android.content.SharedPreferences
import com.va.lottery.feature_flags.FeatureFlagValue
import java.math.BigDecimal
import java.util.Date

/**
 * The app's stored state: the player's session and details, the wallet balance and cart, the
 * loyalty link, the biometric login credentials and the feature-flag values. Listeners hear of
 * each changed key.
 */
interface DataStore {
    /** Prepares the store when the app starts (the device id is made once and kept). */
    fun initialize()

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    // Session and player
    fun isLoggedIn(): Boolean

    fun getSessionToken(): String?

    fun setSessionToken(token: String?)

    fun getPlayerId(): String?

    fun setPlayerId(playerId: String?)

    fun getAccountNumber(): String?

    fun getDeviceId(): String

    fun getTrustedDeviceToken(): String?

    fun setTrustedDeviceToken(token: String?)

    fun getLastLoginEpoch(): Long

    fun setLastLoginEpoch(epochSeconds: Long)

    fun getFirstName(): String?

    fun setFirstName(firstName: String?)

    fun getLastName(): String?

    fun setLastName(lastName: String?)

    fun getUserInitials(): String

    fun clearSession()

    // Wallet and cart
    fun getBalance(): BigDecimal?

    fun setBalance(balance: BigDecimal?)

    fun getCartItemCount(): Int

    fun setCartItemCount(count: Int)

    fun isCartEnabled(): Boolean

    fun getPromoDate(): Date?

    fun setPromoDate(date: Date?)

    // Loyalty
    fun isLoyaltyEnabled(): Boolean

    fun isLoyaltyLinked(): Boolean

    fun clearLoyaltySession()

    fun resetLoyalty()

    // Biometric login
    var username: String?

    var encryptedPassword: String?

    var isBiometricsEnabled: Boolean

    /** Removes the stored biometric login credentials. */
    fun clear()

    // Tutorials and hints already shown
    var scannerTutorialShown: Boolean

    var bottomMenuTutorialShown: Boolean

    var scannerLinkTapped: Boolean

    // The loyalty orientation pager was shown (cleared by resetLoyalty)
    var loyaltyOrientationSeen: Boolean

    // In-app review: starts counted since the store review was last requested
    var reviewPromptCount: Int

    /** The store review was requested: the count starts again. */
    fun markReviewRequested()

    // Feature flags: the remote value, a local override, and either one waiting to be applied
    fun getRemoteValue(key: String): FeatureFlagValue?

    fun setRemoteValue(key: String, value: FeatureFlagValue?)

    fun getPendingRemoteValue(key: String): FeatureFlagValue?

    fun setPendingRemoteValue(key: String, value: FeatureFlagValue?)

    fun getOverrideValue(key: String): FeatureFlagValue?

    fun setOverrideValue(key: String, value: FeatureFlagValue?)

    fun getPendingOverrideValue(key: String): FeatureFlagValue?

    fun setPendingOverrideValue(key: String, value: FeatureFlagValue?)

    fun hasPendingUpdates(): Boolean

    fun markPendingChange(pending: Boolean)

    fun isLocalOverrideResetRequested(): Boolean

    fun setLocalOverrideResetRequested(requested: Boolean)
}
