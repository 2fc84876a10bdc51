/*
 * Draws the winning-numbers header as a top-start column, inset 20dp on each side. It holds a
 * HeaderText built from the fragment's current title and subtitle values, followed by a fixed 36dp
 * spacer. Instances are called like functions from composable code.
 */
package com.va.lottery.feature.winning_numbers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import header.HeaderText

open class WinningNumbersHeaderSlotContent(private val fragment: WinningNumbersFragment) {
    @Composable
    operator fun invoke(height: Float) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(
                title = fragment.title.value,
                subtitle = fragment.subtitle.value
            )
            Spacer(Modifier.height(36.dp))
        }
    }
}
