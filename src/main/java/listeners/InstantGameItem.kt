/*
 * Wraps an InstantGame for display: it passes the game to BaseGameModel and precomputes what a
 * view reads directly, namely the background image, formatted prices and price range, overview
 * text, and a category label resolved from the game's giid.
 */
package listeners

import app.ui.lambdas.BaseGameModel
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.InstantGame
import resources.StringResources

class InstantGameItem(
    instantGame: InstantGame,
    label: String?,
    colorResources: ColorResources,
    stringResources: StringResources,
) : BaseGameModel(instantGame, label, colorResources, stringResources) {

    @JvmField
    val strings: StringResources = stringResources

    @JvmField
    val backgroundImage = instantGame.backgroundImage

    @JvmField
    val prices = BaseGameModel.PriceText.formatPrices(instantGame.betDenomination, stringResources)

    @JvmField
    val priceRange = BaseGameModel.PriceText.formatPriceRange(instantGame.betDenomination, stringResources)

    /**
     * A null overview becomes an empty string, so this field is never null.
     */
    @JvmField
    val gameText: String = instantGame.overview ?: ""

    @JvmField
    val category: String

    init {
        val categoryId = instantGame.giid
        // Giid "1" and "3" both resolve to the ipo category string and "2" to fba. Any other
        // value, null included, leaves the category empty.
        category = if (categoryId == "1") {
            stringResources.getString(R.string.general_game_category_ipo)
        } else if (categoryId == "2") {
            stringResources.getString(R.string.general_game_category_fba)
        } else if (categoryId == "3") {
            stringResources.getString(R.string.general_game_category_ipo)
        } else {
            ""
        }
    }
}
