/*
 * Holds the current session in memory. store replaces it, clear sets it to null, and observe
 * delivers each change. A value equal to the current one does not notify collectors again.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.model.NGSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SessionRepositoryImpl : SessionRepository {
    private val values: MutableStateFlow<NGSession?> = MutableStateFlow(null)

    override fun observe(): Flow<NGSession?> {
        return values
    }

    override fun store(input: NGSession) {
        values.tryEmit(input)
    }

    override fun load() = values.value

    override fun clear() {
        values.tryEmit(null)
    }
}
