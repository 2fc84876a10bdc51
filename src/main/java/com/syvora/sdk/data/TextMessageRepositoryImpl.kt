/*
 * Holds the latest text message in memory. Collectors of observe() get the current value first,
 * then each change, and clear() sends them null.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.TextMessageRepository
import com.syvora.sdk.model.TextMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class TextMessageRepositoryImpl : TextMessageRepository {
    private val values = MutableStateFlow<TextMessage?>(null)

    override fun observe(): Flow<TextMessage?> {
        // The read-only view keeps StateFlow behaviour: a new collector receives the current
        // message at once, and equal consecutive messages are merged.
        return values.asSharedFlow()
    }

    override fun store(input: TextMessage) {
        values.tryEmit(input)
    }

    override fun load(): TextMessage? {
        return values.value
    }

    override fun clear() {
        values.tryEmit(null)
    }
}
