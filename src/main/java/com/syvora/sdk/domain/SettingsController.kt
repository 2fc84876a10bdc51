package com.syvora.sdk.domain

import com.syvora.sdk.model.BrandConfigurationDepot
import com.syvora.sdk.model.ShoppingCartStatusDepot
import com.syvora.sdk.model.UserConfigurationDepot

/**
 * Persistent settings of the SDK: brand and user configurations, device id, geolocation license
 * and the shopping cart status.
 */
interface SettingsController {
    fun getBrandConfiguration(): BrandConfigurationDepot?
    fun setBrandConfiguration(configuration: BrandConfigurationDepot)
    fun getUserConfiguration(): UserConfigurationDepot?
    fun setUserConfiguration(configuration: UserConfigurationDepot)
    fun getDeviceId(): String
    fun getGeoLicense(): String?
    fun setGeoLicense(license: String)
    fun getShoppingCartStatus(): ShoppingCartStatusDepot?
    fun setShoppingCartStatus(status: ShoppingCartStatusDepot)
}
