/*
 * One selectable draw option: its label, its number and whether it is selected.
 */
package app.lottery.selection

data class DrawOptionUiModel(
    val label: String,
    val number: Int,
    val selected: Boolean
)
