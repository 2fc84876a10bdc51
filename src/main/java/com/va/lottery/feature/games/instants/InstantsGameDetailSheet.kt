package com.va.lottery.feature.games.instants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.di4.ActionToValWebView
import app.helpers.UiUtils
import app.helpers.navigateSafely
import app.ui.model.InstantGameDetailUiModel
import app.ui.model.InstantsGameDetailBottomContent
import com.va.lottery.R
import com.va.lottery.compose.detail.BaseDetailModalBottomSheet
import com.va.lottery.compose.detail.DetailBackgroundHeaderConfig
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.loyalty.LoadingIndicator

/**
 * The instant game's detail sheet: the header (hero image, the name when it is missing, the game's
 * colours, the logo) over the bottom content once the ui model is there, a loading indicator
 * before. Play, the demo, the favourite, the how-to-play page, the game's link and the prize
 * table's retry go to the fragment that shows it; closing dismisses it.
 */
@Composable
fun InstantsGameDetailSheet(
    gameViewModel: InstantsGameDetailViewModel,
    expansionProgress: Float,
    collapsed: MutableState<Boolean>,
    uiModelState: State<InstantGameDetailUiModel?>,
    isFavoriteState: State<Boolean>,
) {
    val fragment = FragmentManager.findFragment<InstantsGameDetailFragment>(LocalView.current)
    val uiModel = uiModelState.value
    BaseDetailModalBottomSheet(
        visible = collapsed.value,
        onDismiss = {
            // The dialog is dismissed only if one exists, but the state is always set to false.
            fragment.dialog?.let { fragment.onDismiss(it) }
            collapsed.value = false
        },
        headerConfig = DetailBackgroundHeaderConfig(
            backgroundImageUrl = uiModel?.gameName,
            fallbackText = uiModel?.name,
            backgroundColor = uiModel?.let { Color(it.backgroundColor) } ?: Color.White,
            textColor = uiModel?.let { Color(it.textColor) } ?: Color.Black,
        ),
        floatingLogoUrl = uiModel?.logoUrl,
        fraction = expansionProgress,
    ) {
        if (uiModel != null) {
            InstantsGameDetailBottomContent(
                uiState = uiModel,
                enabled = isFavoriteState.value,
                onInfoClick = { fragment.playGame(true) },
                onPlayGameClick = { fragment.playGame(false) },
                // The how-to-play page, shown only when the game has one.
                onSecondaryClick = uiModel.bannerUrl?.let {
                    {
                        gameViewModel.sendWebViewAnalytics(fragment.getString(R.string.lbl_download))
                        fragment.findNavController().navigateSafely(
                            ActionToValWebView(
                                null,
                                ApiConstants.SITECORE_IMAGE_BASE_URL,
                                fragment.getString(R.string.lbl_download),
                                it,
                            )
                        )
                    }
                },
                onTertiaryClick = uiModel.logoUrl?.let {
                    {
                        gameViewModel.sendWebViewAnalytics(fragment.getString(R.string.lbl_upgrade_your_games))
                        UiUtils.openUrl(fragment.requireContext(), it)
                    }
                },
                onFavoriteClick = InstantsGameDetailFavoriteToggle(gameViewModel),
                onRetryLoadPrizeTable = { gameViewModel.retryPrizeTable() },
            )
        } else {
            LoadingIndicator()
        }
    }
}
