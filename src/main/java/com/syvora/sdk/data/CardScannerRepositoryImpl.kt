package com.syvora.sdk.data

import com.syvora.sdk.domain.CardScannerRepository
import com.syvora.sdk.model.CardScannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CardScannerRepositoryImpl : CardScannerRepository {
    private val values = MutableStateFlow<CardScannerState>(CardScannerState.Idle)

    override fun store(input: CardScannerState) {
        values.value = input
    }

    override fun observe(): Flow<CardScannerState> = values
}
