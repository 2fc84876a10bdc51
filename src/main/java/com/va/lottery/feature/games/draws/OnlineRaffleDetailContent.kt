package com.va.lottery.feature.games.draws

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.di4.ActionToValWebView
import app.ui.actions.DrawGameDialogAction
import com.va.lottery.R
import com.va.lottery.compose.detail.BaseDetailModalBottomSheet
import com.va.lottery.compose.detail.DetailBackgroundHeaderConfig
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.loyalty.LoadingIndicator

/**
 * The V2 online raffle sheet (FeatureFlags.V2OnlineRaffleDetailsFeatureFlag, shown for the
 * deep-linked online raffle): the shared detail sheet with the raffle's header, and the raffle's
 * bottom content once its model is there (a loading indicator until then). [sheetHeight] is the
 * sheet's expansion progress, [showSheet] whether it shows; closing it dismisses the fragment.
 */
@Composable
fun OnlineRaffleDetailContent(
    fragment: DrawGameDetailFragment,
    sheetHeight: Float,
    showSheet: MutableState<Boolean>,
    uiState: State<DrawGameDetailUiModel?>,
) {
    val headerModel = uiState.value
    BaseDetailModalBottomSheet(
        visible = showSheet.value,
        onDismiss = { DrawGameDialogAction(0, fragment, showSheet).invoke() },
        headerConfig = DetailBackgroundHeaderConfig(
            backgroundImageUrl = headerModel?.headerImageUrl,
            fallbackText = headerModel?.displayName,
            // With no model the header is white and its text black.
            backgroundColor = headerModel?.let { Color(it.backgroundColor) } ?: Color.White,
            textColor = headerModel?.let { Color(it.textColor) } ?: Color.Black,
        ),
        floatingLogoUrl = headerModel?.logoUrl,
        inverseSwoop = false,
        fraction = sheetHeight,
    ) {
        val uiModel = uiState.value
        if (uiModel == null) {
            LoadingIndicator()
        } else {
            // The how-to-play page (the model's banner) and the raffle's page each get a button
            // only when the model has them; the raffle's page also needs a state past PLAY_NOW.
            val howToPlayHtml = uiModel.bannerUrl
            val onlineRaffleUrl = uiModel.openLinkUrl
            DrawGameDetailBottomContent(
                model = uiModel,
                currentDate = fragment.viewModel.lastUpdatedDate,
                onBuyTicketClick = { fragment.playGame() },
                onFavoriteClick = howToPlayHtml?.let {
                    {
                        val title = fragment.getString(R.string.title_how_to_play)
                        fragment.viewModel.sendWebViewAnalytics(title)
                        fragment.navigationAction(
                            ActionToValWebView(baseUrl = ApiConstants.SITECORE_IMAGE_BASE_URL, title = title, html = it)
                        )
                    }
                },
                onShareClick = onlineRaffleUrl?.takeIf {
                    it.isNotEmpty() && uiModel.onlineRaffleState != DrawGameDetailUiModel.OnlineRaffleState.PLAY_NOW
                }?.let { { fragment.openWebViewWithUrl(it) } },
            )
        }
    }
}
