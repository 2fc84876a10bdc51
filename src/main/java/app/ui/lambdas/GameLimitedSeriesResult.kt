/*
 * Bundles one game's prize factor items and name with a nullable limited-series error.
 */
package app.ui.lambdas

import com.va.lottery.feature.games.GameLimitedSeriesError
import com.va.lottery.model.PrizeFactorItemApiModel

data class GameLimitedSeriesResult(
    val prizeFactors: List<PrizeFactorItemApiModel>,
    val gameName: String,
    val error: GameLimitedSeriesError?,
)
