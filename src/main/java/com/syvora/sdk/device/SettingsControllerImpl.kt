/*
 * Persists SDK settings in SharedPreferences. The brand configuration, user configuration and
 * shopping cart status are stored as Gson JSON, and the device id and license as plain strings.
 * The brand and user configurations stay in memory after the first successful read or any write.
 * Their getters and setters are synchronized on this instance, so the cache and the stored value
 * change together. Unreadable JSON is logged and returned as null instead of thrown.
 */
package com.syvora.sdk.device

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.BrandConfigurationDepot
import com.syvora.sdk.model.ShoppingCartStatusDepot
import com.syvora.sdk.model.UserConfigurationDepot
import java.util.UUID

internal class SettingsControllerImpl(
    private val sharedPreferences: SharedPreferences
) : SettingsController {

    /**
     * Null means the value is not yet loaded or the last read failed, so the next
     * getBrandConfiguration call reads the preferences again.
     */
    private var brandConfigurationCash: BrandConfigurationDepot? = null

    private var userConfigurationCash: UserConfigurationDepot? = null

    @Synchronized
    override fun getBrandConfiguration(): BrandConfigurationDepot? {
        if (brandConfigurationCash == null) {
            val json = sharedPreferences.getString(BRAND_CONFIG_KEY, "")
            brandConfigurationCash = try {
                Gson().fromJson(json, BrandConfigurationDepot::class.java)
            } catch (e: JsonSyntaxException) {
                Logger.logE(this, e, "Brand configuration can not be read from settings")
                null
            }
        }
        return brandConfigurationCash
    }

    /**
     * The first call generates a random UUID and saves it asynchronously with apply. Because the
     * method is synchronized, concurrent calls on this instance get the same id, and later calls
     * return the stored value.
     */
    @Synchronized
    override fun getDeviceId(): String = sharedPreferences.getString(DEVICE_ID_KEY, null)
        ?: UUID.randomUUID().toString().also { generatedId ->
            sharedPreferences.edit().putString(DEVICE_ID_KEY, generatedId).apply()
        }

    override fun getGeoLicense(): String? = sharedPreferences.getString(LICENSE_KEY, null)

    /**
     * Unlike the configurations, the cart status is parsed from preferences on every call and
     * never cached.
     */
    override fun getShoppingCartStatus(): ShoppingCartStatusDepot? {
        return try {
            val raw = sharedPreferences.getString(CART_KEY, "")
            Gson().fromJson(raw, ShoppingCartStatusDepot::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.logE(this, e, "Shopping cart status can not be read from settings")
            null
        }
    }

    @Synchronized
    override fun getUserConfiguration(): UserConfigurationDepot? {
        if (userConfigurationCash == null) {
            val json = sharedPreferences.getString(USER_CONFIG_KEY, "")
            userConfigurationCash = try {
                Gson().fromJson(json, UserConfigurationDepot::class.java)
            } catch (e: JsonSyntaxException) {
                Logger.logE(this, e, "User configuration can not be read from settings")
                null
            }
        }
        return userConfigurationCash
    }

    @Synchronized
    override fun setBrandConfiguration(configuration: BrandConfigurationDepot) {
        // The cache holds configuration.copy() instead of the caller's object, while the
        // preferences receive the JSON of the argument. commit writes synchronously before
        // returning.
        brandConfigurationCash = configuration.copy()
        val raw = Gson().toJson(configuration)
        sharedPreferences.edit()
            .putString(BRAND_CONFIG_KEY, raw)
            .commit()
    }

    override fun setGeoLicense(license: String) {
        sharedPreferences.edit()
            .putString(LICENSE_KEY, license)
            .commit()
    }

    override fun setShoppingCartStatus(status: ShoppingCartStatusDepot) {
        // apply writes asynchronously, so this method returns before the cart status reaches disk.
        sharedPreferences.edit()
            .putString(CART_KEY, Gson().toJson(status))
            .apply()
    }

    @Synchronized
    override fun setUserConfiguration(configuration: UserConfigurationDepot) {
        userConfigurationCash = configuration.copy()
        sharedPreferences.edit()
            .putString(USER_CONFIG_KEY, Gson().toJson(configuration))
            .commit()
    }

    private companion object {

        private const val BRAND_CONFIG_KEY = "brand_config_settings_key"

        private const val CART_KEY = "config_settings_key"

        private const val DEVICE_ID_KEY = "device_id_settings_key"

        private const val LICENSE_KEY = "license_settings_key"

        private const val USER_CONFIG_KEY = "user_config_settings_key"
    }
}
