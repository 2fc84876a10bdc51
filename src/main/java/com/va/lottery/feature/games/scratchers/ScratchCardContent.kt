/*
 * Sizes and shows a scratch card as a composable value, so a caller can hold it and invoke it
 * later. The card and mask painters and the shared segment list are passed to FlippingScratchCard
 * unchanged.
 */
package com.va.lottery.feature.games.scratchers

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter

class ScratchCardContent(
    private val cardPainter: Painter,
    private val maskPainter: Painter,
    private val scratchSegments: MutableList<Pair<Offset, Offset>>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FlippingScratchCard(
            cardPainter = cardPainter,
            maskPainter = maskPainter,
            scratchSegments = scratchSegments,
            modifier = Modifier
                .fillMaxWidth(
                ).aspectRatio(
                    ratio = cardPainter.intrinsicSize.width / cardPainter.intrinsicSize.height,
                    matchHeightConstraintsFirst = false
                )
        )
    }

}
