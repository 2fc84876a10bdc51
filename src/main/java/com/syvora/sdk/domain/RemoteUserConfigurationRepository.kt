package com.syvora.sdk.domain

import com.syvora.sdk.model.RemoteUserConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the logged-in player's configuration from the SDK server; observe gives the last answer.
 */
interface RemoteUserConfigurationRepository {
    fun observe(): Flow<RemoteUserConfiguration?>
    fun request()
}
