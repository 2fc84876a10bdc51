package com.syvora.sdk.data

import com.syvora.sdk.domain.WidgetOpenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class WidgetOpenRepositoryImpl : WidgetOpenRepository {
    private val values = MutableStateFlow(false)

    override fun load(): Boolean = values.value

    override fun observe(): Flow<Boolean> = values

    override fun store(input: Boolean) {
        values.value = input
    }
}
