package com.syvora.sdk.domain

import com.syvora.sdk.model.JsInjection
import kotlinx.coroutines.flow.Flow

/**
 * Scripts waiting to be run in the game or widget web view; null means the injection was cleared.
 */
interface JsInjectionRepository {
    fun store(input: JsInjection)
    fun clear()
    fun observe(): Flow<JsInjection?>
}
