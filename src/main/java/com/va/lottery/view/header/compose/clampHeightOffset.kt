/*
 * Caps heightOffset at heightOffsetLimit, so an offset of 100 with limit 80 becomes 80.
 */
package com.va.lottery.view.header.compose

import androidx.compose.runtime.MutableFloatState

fun clampHeightOffset(
    heightOffsetLimit: MutableFloatState,
    heightOffset: MutableFloatState
) {
    val maxLimit = heightOffsetLimit.floatValue
    // A limit of zero or below changes nothing.
    if (maxLimit > 0f && heightOffset.floatValue > maxLimit) {
        heightOffset.floatValue = maxLimit
    }
}
