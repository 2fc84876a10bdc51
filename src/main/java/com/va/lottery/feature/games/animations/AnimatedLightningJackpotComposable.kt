/*
 * Shows a guaranteed grand prize heading above a panel that cross-fades between two lightning
 * jackpot views: the remaining winner count and the prize the jackpot can reach. A counter kept in
 * composition state flips between 0 and 1 on a timer that starts once when the composable enters
 * composition. AnimatedContent renders LightningJackpotContent for the current value, and that
 * draws a centred label above prizeAmount tinted with the game accent colour. Missing jackpot data
 * shows zeros.
 */
package com.va.lottery.feature.games.animations

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.va.lottery.R
import com.va.lottery.data.domain.game.LightningJackpotData
import games.base.detail.prizeAmount
import java.util.Locale
import kotlinx.coroutines.delay
import app.theme.AppTypography

@Composable
fun AnimatedLightningJackpotComposable(
    gameAccentARGB: Long,
    subtitle: String,
    lightningJackpotData: LightningJackpotData?,
) {
    Text(
        text = stringResource(R.string.guaranteed_grand_prize),
        modifier = Modifier.padding(top = 24.dp),
        style =
            MaterialTheme.typography.bodyLarge.copy(
                color = Color.White.copy(alpha = 0.8f),
                letterSpacing = (-0.02).em,
            ),
    )
    // Only the values 0 and 1 are used. remember keeps the value across recompositions, so the
    // timer's updates persist.
    var contentState by remember { mutableIntStateOf(0) }

    // Alternates between the two jackpot views every 4.5 seconds
    LaunchedEffect(Unit) {
        // The first delay keeps the count view on screen for a full interval before the first
        // switch. The Unit key starts the loop once, and it ends only when the composable leaves
        // composition and the effect is cancelled.
        delay(4500)
        while (true) {
            // Modulo 2 maps 0 to 1 and 1 to 0, which matches the two branches of the when.
            contentState = (contentState + 1) % 2
            delay(4500)
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.animation_top_padding)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both fades last 300 ms and run at the same time, so the old view fades out while the new
        // one fades in.
        AnimatedContent(
            targetState = contentState,
            transitionSpec = { fadeIn(tween(300)) togetherWith fadeOut(tween(300)) },
            label = "lightning_jackpot_animation",
        ) { state ->
            when (state) {
                0 ->
                    LightningJackpotContent(
                        gameAccentARGB,
                        text = stringResource(R.string.remaining),
                        amount = lightningJackpotData?.winnerCount?.toString() ?: "0",
                    )

                1 ->
                    LightningJackpotContent(
                        gameAccentARGB,
                        subtitle,
                        text = stringResource(R.string.jackpot_up_to),
                        amount = String.format(Locale.US, "%,d", lightningJackpotData?.progressiveMaxPrize ?: 0),
                    )
            }
        }
    }
}

@Composable
fun LightningJackpotContent(
    gameAccentARGB: Long,
    subtitle: String? = null,
    text: String,
    amount: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            style = AppTypography.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // Color(Long) reads the value as ARGB, so 0xFFFF0000 is opaque red.
        prizeAmount(prefix = subtitle, text = amount, color = Color(gameAccentARGB))
    }
}
