package app.dashboard2

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.State
import app.feature.sortandfilter.DynamicContentBuilder
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.feature.dashboard.DashboardButtonsContent
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.dashboard.DashboardSpacerLambda
import com.va.lottery.feature.dashboard.DashboardWinningNumbersLambda
import com.va.lottery.feature.dashboard.FeaturedCarouselLambda
import com.va.lottery.feature.dashboard.RecentGamesCardLambda
import com.va.lottery.feature.dashboard.RewardsCardLambda
import app.feature.sortandfilter.DynamicContent

/**
 * Adds the dashboard sections in a fixed sequence: spacer, optional buttons, carousel, promos,
 * recent games, then winning numbers.
 */
class DashboardContentBuilder(
    private val includeFeatured: Boolean,
    private val promosState: State<DashboardRewardsAndPromosState>,
    private val headerSpacing: Float,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val gridState: LazyStaggeredGridState,
    private val topAppBarState: CollapsingTopAppBarState,
    private val columns: Int,
    private val fragment: DashboardFragment,
    private val headerState: State<DashboardGamesState>,
    private val dashboardState: State<DashboardWinningNumbersState>
) : (DynamicContentBuilder) -> Unit {
    override fun invoke(builder: DynamicContentBuilder) {
        val b = builder

            b.addContent(DashboardSpacerLambda(headerSpacing), span = 2)
            // The buttons row is added only when featured content is off, but the carousel below
            // is added in both cases.
            if (!includeFeatured) {
                b.items.add(
                    DynamicContent(
                        true,
                        true,
                        DashboardButtonsContent(
                            coroutineScope = coroutineScope,
                            gridState = gridState,
                            callbacks = topAppBarState,
                            columns = columns
                        )
                    )
                )
            }
            b.items.add(
                DynamicContent(
                    true,
                    true,
                    FeaturedCarouselLambda(headerState, fragment)
                )
            )
            // The promos card shows while loading or once items exist, so a null or empty list
            // after loading hides it.
            val promosLoading = promosState.value.isLoading
            val promosHasItems = !promosState.value.items.isNullOrEmpty()
            val promosVisible = promosLoading || promosHasItems

            b.addContentIf(
                predicate = promosVisible,
                content = RewardsCardLambda(promosState, fragment),
                span = 6
            )

            // Recent games and winning numbers take span 3 each, which together match the promos
            // card's span of 6.
            b.addContent(RecentGamesCardLambda(headerState, fragment), span = 3)
            b.addContent(DashboardWinningNumbersLambda(dashboardState, fragment), span = 3)
        }
}
