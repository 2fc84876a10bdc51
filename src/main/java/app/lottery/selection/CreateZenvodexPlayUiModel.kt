/*
 * Display data for one play row: index, label and colour, chosen primary numbers, optional bonus
 * number, brand model and whether clear is shown.
 */
package app.lottery.selection

import com.va.lottery.feature.games.draws.DrawGameBrandUiModel

data class CreateZenvodexPlayUiModel(
    val index: Int,
    val playLabel: String,
    val labelColor: Int,
    val primaryNumbers: ArrayList<String>,
    val bonusNumber: String?,
    val drawGameBrandUiModel: DrawGameBrandUiModel,
    val showClear: Boolean
)
