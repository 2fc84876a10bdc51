/*
 * Renders the claim-info error screen inside an animated visibility block, showing ErrorView for
 * the current error type and routing retry and analytics to the owning fragment.
 */
package com.va.lottery.feature.ticket_scanner.claim_info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView

public class AnimatedErrorContent(
    private val errorState: State<ErrorViewType?>,
    private val fragment: ClaimInfoFragment,
) {
    /**
     * Reads the State during composition so that changing it recomposes the content; when the
     * value is null nothing is drawn.
     */
    public val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        errorState.value?.let { errorType: ErrorViewType ->
            ErrorView(
                errorType = errorType,
                onRetry = fragment::onRetry,
                analytics = fragment.analytics,
            )
        }
    }
}
