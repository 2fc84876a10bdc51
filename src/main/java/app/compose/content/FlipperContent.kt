/*
 * Builds an AnimatedContent body that renders trueContent when the target state is true and
 * falseContent otherwise.
 */
package app.compose.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal fun FlipperContent(
    trueContent: @Composable () -> Unit,
    falseContent: @Composable () -> Unit
): @Composable AnimatedContentScope.(Boolean) -> Unit =
    { target ->
        if (target) {
            trueContent()
        } else {
            falseContent()
        }
    }
