package com.syvora.sdk.domain

import com.syvora.sdk.model.CardScannerState
import kotlinx.coroutines.flow.Flow

/**
 * State of the payment card scanner: a request to open it, then its result.
 */
interface CardScannerRepository {
    fun store(input: CardScannerState)
    fun observe(): Flow<CardScannerState>
}
