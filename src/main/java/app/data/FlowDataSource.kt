package app.data

import kotlinx.coroutines.flow.Flow

/**
 * Room-backed source of GameEntity rows; insert and delete suspend until the write is done.
 */
interface FlowDataSource {
    fun asFlow(): Flow<List<GameEntity>>

    suspend fun insert(gameEntity: GameEntity)

    suspend fun delete(gameEntity: GameEntity)
}
