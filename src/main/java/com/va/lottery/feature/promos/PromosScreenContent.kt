/*
 * Renders the promos screen body in a Box. It shows either an empty-state view or the promo grid,
 * with an error view layered on top. Reading the State holders inside invoke makes it recompose
 * whenever loading, list or error changes.
 */
package com.va.lottery.feature.promos

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.helpers.promosUrl
import com.va.lottery.R
import app.ui.PromoDetailContent
import app.ui.PromosListElementUIModel
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.feature.composables.DynamicScreenContent
import com.va.lottery.feature.composables.buildItems
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView

internal class PromosScreenContent(private val fragment: PromosFragment, private val composeView: ComposeView, private val appBarHolder: CollapsingTopAppBarState, private val promosLoading: State<Boolean>, private val hasHeader: Boolean, private val promosList: State<List<PromosListElementUIModel>>, private val gridState: LazyStaggeredGridState, private val promosError: State<ErrorViewType?>)
{
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(contentAlignment = Alignment.TopStart) {
            // The empty view appears only after loading finishes with no items, so while loading
            // the grid is shown even when the list is empty.
            if (!promosLoading.value && promosList.value.isEmpty()) {
                fragment.EmptyPromosContent(Modifier.padding(top = padding.calculateTopPadding())) { fragment.navigateToWebView(composeView.resources.getString(R.string.promos_button_past_promos), promosUrl) }
            } else {
                // The remember keys are the State holders themselves, not their current values, so
                // the content object is rebuilt only when a holder or the padding changes.
                DynamicScreenContent(content = buildItems(remember(padding, promosLoading, hasHeader, promosList, fragment, composeView) { PromoDetailContent(padding, promosLoading, hasHeader, promosList, fragment, composeView) }), state = gridState, connection = appBarHolder.nestedScrollConnection)
            }
            // Drawn after the content, so it sits above it in the Box. Retry goes ahead because
            // fetchPromoData does not skip while an error is set.
            promosError.value?.let { ErrorView(modifier = Modifier.padding(top = padding.calculateTopPadding()), errorType = it, onRetry = { fragment.viewModel.fetchPromoData() }, analytics = fragment.analytics) }
        }
    }
}
