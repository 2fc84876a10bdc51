package com.syvora.sdk.data

import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.model.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigurationRepositoryImpl : ConfigurationRepository {
    private val values = MutableStateFlow<Configuration?>(null)

    override fun store(input: Configuration) {
        values.value = input
    }

    override fun load(): Configuration? = values.value

    override fun observe(): Flow<Configuration?> = values
}
