package com.syvora.sdk.data

import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.WidgetConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class GameConfigurationRepositoryImpl : GameConfigurationRepository {
    private val values = MutableStateFlow<WidgetConfiguration?>(null)

    override fun store(input: WidgetConfiguration) {
        Logger.logD(this, "Game configuration stored - $input")
        values.value = input
    }

    override fun load(): WidgetConfiguration? = values.value

    override fun observe(): Flow<WidgetConfiguration?> = values

    override fun clear() {
        values.value = null
    }
}
