/*
 * Holds a header's name, gradient drawable, optional logo URL and spinner color. The secondary
 * constructor fills these from a DrawGame and falls back to the colorGrayDark resource when the
 * game has no background color.
 */
package app.lottery.winningnumbers

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import colors.ColorResources

data class WinningNumbersPrizeDetailsHeaderUiModel(
    val name: String,
    @DrawableRes val gradientResId: Int,
    val logoImageUrl: String?,
    @ColorInt val spinnerColor: Int
) {
    constructor(
        drawGame: DrawGame,
        colorResources: ColorResources
    ) : this(
        name = drawGame.name,
        gradientResId = drawGame.drawGameType.gameType,
        logoImageUrl = drawGame.logoImage,
        spinnerColor = drawGame.backgroundColor ?: colorResources.getColor(R.color.colorGrayDark)
    )
}
