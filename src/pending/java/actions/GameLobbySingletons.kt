/*
 * Holds fixed composable lambdas for the lobby grid: a spacer, a carousel with a header, and
 * placeholder game cells. Because they are properties of an object, each lambda is created once
 * and the same instance is reused on every composition.
 */
package actions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.composables.carousel.Carousel
import com.va.lottery.feature.games.composable.GameItemPlaceholder

/** Composable content shared by the game lobby grid. */
internal object GameLobbySingletons {
    val spacerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(18.dp))
    }

    val carouselLambda: @Composable () -> Unit = {
        LobbyCarouselContent()
    }

    /**
     * Swiping is turned off, and the header content comes from carouselLambda.
     */
    val carouselItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Carousel(
            modifier = Modifier.padding(vertical = 16.dp),
            swipeEnabled = false,
            header = carouselLambda,
        )
    }

    /**
     * The item index is ignored, so every cell shows the same placeholder.
     */
    val gamesItemLambda: @Composable LazyGridItemScope.(Int) -> Unit = { _ ->
        GameItemPlaceholder()
    }
}
