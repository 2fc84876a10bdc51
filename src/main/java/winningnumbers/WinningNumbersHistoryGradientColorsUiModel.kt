package winningnumbers

import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame

/**
 * Header look of a game's winning-numbers history: the gradient behind the header and the game's
 * tint for the labels and the search button.
 */
class WinningNumbersHistoryGradientColorsUiModel(drawGame: DrawGame, colorResources: ColorResources) {
    val backgroundDrawableRes: Int = R.drawable.winning_numbers_header_gradient
    val tintColor: Int = drawGame.secondaryColor ?: colorResources.getColor(R.color.primary)
}
