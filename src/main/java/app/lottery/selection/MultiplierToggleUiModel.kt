/*
 * Toggle state with label, caption, fireball flag and tint, defaulting to off, empty and zero.
 */
package app.lottery.selection

import androidx.annotation.ColorInt

data class MultiplierToggleUiModel(
    val toggleOn: Boolean = false,
    val toggleLabel: String = "",
    val toggleCaption: String = "",
    val showFireball: Boolean = false,
    @ColorInt val tint: Int = 0,
)
