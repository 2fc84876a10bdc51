package com.syvora.sdk.data

import com.syvora.sdk.domain.BalanceUpdateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BalanceUpdateRepositoryImpl : BalanceUpdateRepository {
    private val values = MutableStateFlow(0.0)

    override fun store(input: Double) {
        values.value = input
    }

    override fun observe(): Flow<Double> = values

    override fun clear() {
        values.value = 0.0
    }
}
