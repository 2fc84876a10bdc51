/*
 * Models a remote per-user configuration as a tree of immutable data classes. The root holds
 * optional geolocation, real-time notification and SDK sections, and each section has an isEnabled
 * flag. The geolocation and notification sections also carry their own nested Configurations type.
 * Every property is nullable, so callers must handle a missing section or setting themselves.
 */
package com.syvora.sdk.model

data class RemoteUserConfiguration(
    val geoLocation: GeoLocation?,
    val realTimeNotification: RealTimeNotification?,
    val sdkConfigurations: SdkConfigurations?
) {
    data class GeoLocation(
        val configurations: Configurations?,
        val isEnabled: Boolean?
    ) {
        data class Configurations(
            val allowedGamesVerticalsSettings: AllowedGamesVerticalsSettings?,
            val geoLocationServicesProvider: String?,
            val geoLocationVerificationExpirationEnabled: Boolean?,
            val geoLocationVerificationResetActions: List<Any?>?,
            val geoLocationVerificationResetStatusList: Any?,
            val geoLocationVerificationUITriggeringActions: List<String?>?,
            val geoLocationVerifiedServerActions: List<String?>?,
            val geoLocationVerifiedServerActionsCustomConfiguration_StartGameProviderSession: Any?,
            val geoProviderAllowedLocations: Any?,
            val geoProviderTriggeringRequiredLocations: List<GeoProviderTriggeringRequiredLocation?>?,
            val isAllowedGamesVerticalsSettingsEnabled: Boolean?,
            val saveGeoLocationCountersEnabled: Boolean?,
            val saveGeolocationStatusActions: Any?,
            val saveGeolocationStatusEnabled: Boolean?
        ) {
            /**
             * This is not a data class and has no properties, so equality is by instance. Two
             * otherwise identical geolocation Configurations holding different instances compare
             * unequal.
             */
            class AllowedGamesVerticalsSettings

            data class GeoProviderTriggeringRequiredLocation(
                val country: String?,
                val region: Any?
            )
        }
    }

    data class RealTimeNotification(
        val configurations: Configurations?,
        val isEnabled: Boolean?
    ) {
        data class Configurations(
            val encryptionKey: String?,
            val providerTypeId: String?,
            val maxConnectionRetriesNumber: Int?
        ) {
            /**
             * Produces the same text shape as a generated data class toString, with the three
             * properties in declaration order. A null value is written as the word null.
             */
            override fun toString(): String {
                return StringBuilder()
                    .append("Configurations(encryptionKey=").append(this.encryptionKey)
                    .append(", providerTypeId=").append(this.providerTypeId)
                    .append(", maxConnectionRetriesNumber=").append(this.maxConnectionRetriesNumber)
                    .append(")")
                    .toString()
            }
        }
    }

    data class SdkConfigurations(
        val isEnabled: Boolean?
    )
}
