/*
 * Fills a sort-and-filter dynamic content builder with the dashboard's sections in a fixed order:
 * a header spacer, the buttons row in some cases, the featured carousel, the rewards card when it
 * has something to show, then recent games and winning numbers. Everything it needs comes in
 * through the constructor. The class itself is the function that receives the builder, so an
 * instance can be passed wherever a (DynamicContentBuilder) -> Unit is expected. The State holders
 * are handed on to the cards, so each card reads their current values when it composes.
 */
package app.dashboard2

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.feature.sortandfilter.DynamicContentBuilder
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.feature.dashboard.DashboardButtonsContent
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.dashboard.DashboardWinningNumbersLambda
import com.va.lottery.feature.dashboard.FeaturedCarouselLambda
import com.va.lottery.feature.dashboard.RecentGamesCardLambda
import com.va.lottery.feature.dashboard.RewardsCardLambda
import app.feature.sortandfilter.DynamicContent

class DashboardContentBuilder(
    private val includeFeatured: Boolean,
    private val promosState: State<DashboardRewardsAndPromosState>,
    private val headerSpacing: Dp,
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

            // DashboardSpacerLambda's spacer (it calls requiredHeight by its value-class JVM name).
            b.addContent(true) { Spacer(Modifier.requiredHeight(headerSpacing)) }
            // The buttons row is added only when includeFeatured is false, while the carousel
            // below is added in both cases.
            if (!includeFeatured) {
                b.items.add(
                    DynamicContent(
                        true,
                        true,
                        {
                            DashboardButtonsContent(
                                scope = coroutineScope,
                                gridState = gridState,
                                binding = topAppBarState,
                                index = columns
                            )
                        }
                    )
                )
            }
            b.items.add(
                DynamicContent(
                    true,
                    true,
                    { FeaturedCarouselLambda(headerState, fragment).invoke(currentComposer, 0) }
                )
            )
            // promosState is read once, when invoke runs, so whether the card is added depends on
            // the state at that moment. For example, isLoading false with items null or empty
            // gives promosVisible false and no card is added, while isLoading true adds it even
            // with no items.
            val promosLoading = promosState.value.isLoading
            val promosHasItems = !promosState.value.items.isNullOrEmpty()
            val promosVisible = promosLoading || promosHasItems

            b.addContentIf(
                condition = promosVisible,
                content = { RewardsCardLambda(promosState, fragment).invoke(currentComposer, 0) }
            )

            b.addContent { RecentGamesCardLambda(headerState, fragment).invoke(currentComposer, 0) }
            b.addContent { DashboardWinningNumbersLambda(dashboardState, fragment).invoke(currentComposer, 0) }
        }
}
