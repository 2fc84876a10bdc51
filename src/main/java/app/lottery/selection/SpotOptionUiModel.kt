/*
 * One spot choice: its label, number and whether it is selected.
 */
package app.lottery.selection

data class SpotOptionUiModel(
    val label: String,
    val number: Int,
    val selected: Boolean,
)
