/*
 * One bet option row: its code, label, selection state and color.
 */
package app.lottery.selection

import androidx.annotation.ColorInt

data class BetOptionUiModel(
    val code : String,
    val isSelected : Boolean,
    val label : String,
    @ColorInt val tint : Int
)
