package com.syvora.sdk.domain

import com.syvora.sdk.model.Configuration
import kotlinx.coroutines.flow.Flow

/**
 * Holds the configuration the host app passed to initialize; null until it is stored.
 */
interface ConfigurationRepository {
    fun store(input: Configuration)
    fun load(): Configuration?
    fun observe(): Flow<Configuration?>
}
