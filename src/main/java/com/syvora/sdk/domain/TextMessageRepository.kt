package com.syvora.sdk.domain

import com.syvora.sdk.model.TextMessage
import kotlinx.coroutines.flow.Flow

/**
 * Holds the message MessageActivity shows.
 */
interface TextMessageRepository {
    fun observe(): Flow<TextMessage?>
    fun store(input: TextMessage)
    fun load(): TextMessage?
    fun clear()
}
