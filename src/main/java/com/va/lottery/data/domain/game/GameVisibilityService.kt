package com.va.lottery.data.domain.game

import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import datetime.Clock
import java.time.OffsetDateTime

/**
 * Decides which draw games a screen shows, from the launch and removal dates in the feature flags:
 * Millionaire for Life appears from its launch date (on the play slip screen from its own date),
 * the multi-state for-life game disappears from its removal date. Every other game is always shown.
 */
class GameVisibilityService(
    private val featureFlagRepository: FeatureFlagRepository,
    private val clock: Clock,
) {
    enum class Screen {
        DASHBOARD,
        GAMES_LOBBY,
        WINNING_NUMBERS,
        PELMEREN,
    }

    fun isVisible(drawGameType: DrawGameType, screen: Screen): Boolean {
        val now = clock.now().toInstant()
        return when (drawGameType) {
            DrawGameType.MILLIONAIRE_FOR_LIFE -> {
                val flag = if (screen == Screen.PELMEREN) FeatureFlags.MillionaireForLifeZenvodexDateFlag
                else FeatureFlags.MillionaireForLifeLaunchDateFlag
                !now.isBefore(featureFlagRepository.readFeatureFlag<OffsetDateTime>(flag).toInstant())
            }
            DrawGameType.MULTI_STATE ->
                now.isBefore(featureFlagRepository.readFeatureFlag<OffsetDateTime>(FeatureFlags.CashForLifeRemovalDateFeatureFlag).toInstant())
            else -> true
        }
    }
}
