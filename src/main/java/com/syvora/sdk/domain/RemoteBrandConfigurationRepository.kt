package com.syvora.sdk.domain

import com.syvora.sdk.model.RemoteBrandConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the brand's configuration from the SDK server; observe gives the last answer.
 */
interface RemoteBrandConfigurationRepository {
    fun observe(): Flow<RemoteBrandConfiguration?>
    fun request()
}
