/*
 * Draws a full-screen error state for one ErrorViewType as a centered column capped at 350dp wide,
 * holding the type's title, its message and, when onRetry is given, a rounded button labeled with
 * the type's button string. Primary color fills the background, secondary colors the title and the
 * button fill, tertiary colors the message, and accent colors the button text. Each time errorType
 * changes, a launched effect maps it to an AnalyticsScreen and reports it through analytics if one
 * is passed.
 */
package com.va.lottery.view.errors.compose

import app.theme.AppTypography
import app.theme.ColorPalette

import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.view.errors.ErrorViewType

import analytics.Analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@JvmName("ErrorView")
fun ErrorView(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 20.dp),
    primaryColor: Color = Color.White,
    secondaryColor: Color = ColorPalette.paletteColor19,
    tertiaryColor: Color = ColorPalette.paletteColor04,
    accentColor: Color = Color.White,
    errorType: ErrorViewType,
    onRetry: (() -> Unit)?,
    analytics: Analytics?
) {

    // Keyed on errorType, so the screen is tracked when first shown and again only when the type
    // changes, not on every recomposition.
    LaunchedEffect(errorType) {
        // Screen reported per error type, by the type's declaration order
        when (errorType.ordinal) {
            0, 1 -> AnalyticsScreen.GENERIC_ERROR
            2, 3 -> AnalyticsScreen.CONNECTION_ERROR
            // Ordinal 4 and any ordinal above 5 map to null, and the safe call then skips
            // tracking; a null analytics skips it too.
            5 -> AnalyticsScreen.PELMEREN_EMPTY
            else -> null
        }?.apply { analytics?.trackScreen(this) }
    }

    Box(
        modifier
            .background(primaryColor)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The padding is resolved as if left-to-right, so left becomes start and right becomes
        // end; the default symmetric 20dp horizontal padding is the same in either direction.
        Column(
            modifier = Modifier
                .padding(
                    start = padding.calculateLeftPadding(LayoutDirection.Ltr),
                    top = padding.calculateTopPadding(),
                    end = padding.calculateRightPadding(LayoutDirection.Ltr),
                    bottom = padding.calculateBottomPadding(),
                )
                .widthIn(max = 350.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val typography = AppTypography.typography

            Text(
                text = stringResource(id = errorType.titleRes),
                style = typography.titleLarge,
                color = secondaryColor,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(id = errorType.messageRes),
                style = typography.bodyMedium,
                color = tertiaryColor,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))

            // Without onRetry no button is drawn, but the 32dp spacer above still leaves space
            // below the message.
            if (onRetry != null) {
                TextButton(
                    onClick = onRetry,
                    modifier = Modifier.width(200.dp),
                    shape = RoundedCornerShape(36.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = secondaryColor,
                        contentColor = accentColor
                    ),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    Text(
                        text = stringResource(errorType.buttonRes),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600
                    )
                }
            }
        }
    }
}
