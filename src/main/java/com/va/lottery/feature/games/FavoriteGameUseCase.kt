/*
 * Adds or removes a favourite game and reports it to analytics, each as a cold Flow that emits
 * true on success or false if any step throws. Both paths write an entity stamped with the clock's
 * current time, log a named event, then refresh the favourites-count user property.
 */
package com.va.lottery.feature.games

import game.GameItem
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import app.data.FlowDataSource
import app.data.GameEntity
import datetime.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import analytics.Analytics

class FavoriteGameUseCase(
    private val favoriteRepository: FlowDataSource,
    private val analytics: Analytics,
    private val clock: Clock
) {

    private val dispatchers : DispatcherProvider = DispatcherProviderImpl()

    private fun logFavoriteEvent(event: String, game: GameItem) {
        analytics.trackEvent(
            event, mapOf(
                "game_name" to game.name.toString().lowercase(),
                "game_id" to game.id.toString()
            )
        )
    }

    fun favoriteGame(game: GameItem): Flow<Boolean> = flow {
        favoriteRepository.insert(
            GameEntity(
                game,
                clock.now()
            )
        )
        logFavoriteEvent("add_to_favorites", game)
        sendFavoritesCountAnalytics()
        emit(true)
    }.flowOn(dispatchers.io())
        .catch {
        emit(false)
    }

    suspend fun sendFavoritesCountAnalytics() {
        // A failed read of the store reports a count of 0 instead of failing the favourite change.
        val favoritesCount = try {
            favoriteRepository.asFlow().first().size
        } catch (e: Exception) {
            0
        }
        analytics.setUserProperty("favorites_count", favoritesCount.toString())
    }

    fun unfavoriteGame(game: GameItem): Flow<Boolean> = flow {
        favoriteRepository.delete(
            GameEntity(
                game,
                clock.now()
            )
        )
        logFavoriteEvent("remove_from_favorites", game)
        sendFavoritesCountAnalytics()
        emit(true)
    }.flowOn(dispatchers.io()).catch {
        emit(false)
    }
}
