/*
 * Holds the current gradient colours and optional colours to transition from.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

data class GradientBackground(
val transitionFromColors: List<Color>?,
val currentColors: List<Color>,
)
