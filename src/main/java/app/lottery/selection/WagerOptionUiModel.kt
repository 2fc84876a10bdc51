/*
 * One wager choice: its label, wager code and selection state.
 */
package app.lottery.selection

data class WagerOptionUiModel(
    val label: String,
    val wagerCode: String,
    val selected: Boolean,
)
