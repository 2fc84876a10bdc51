/*
 * Emits jackpot data for one game, and any failure from the fetch becomes a single empty map
 * instead.
 */
package com.va.lottery.feature.games

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun GamesListRepositoryImpl.getProgressiveJackpotData(gameId: String) = flow {
    emit(jackpotApi.getJackpotData(gameId))
}.catch { emitEmptyJackpotMap(it) }
