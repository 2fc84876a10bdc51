/*
 * Derives a game's display values from a GameItem once, at construction, filling missing colors
 * and labels from ColorResources and StringResources. Every field but tag is a val computed in
 * declaration order and never recomputed. Subclasses may override price and state, and the nested
 * PriceText helpers format labels and price ranges for these fields and for callers without an
 * instance.
 */
package app.ui.lambdas

import app.helpers.CurrencyFormatter.currencySymbol
import app.helpers.CurrencyFormatter.formatWhole
import app.helpers.CurrencyFormatter.formatWithCents
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.GameType
import game.GameItem
import resources.StringResources
import java.math.BigDecimal
import java.util.Collections

abstract class BaseGameModel(
    gameDomainModel: GameItem,
    var tag: String?,
    colorResources: ColorResources,
    stringResources: StringResources,
) {
    val gameId: Long = gameDomainModel.id
    val gameCode: String = gameDomainModel.giid.orEmpty()
    val name: String = gameDomainModel.name ?: ""
    val backgroundColor: Int =
        gameDomainModel.backgroundColor ?: colorResources.getColor(R.color.primary)
    /**
     * The domain text color is used only when a domain background color is also set; a text color
     * without a background color is replaced by the secondary color.
     */
    val textColor: Int =
        if (gameDomainModel.backgroundColor != null && gameDomainModel.textColor != null) {
            gameDomainModel.textColor!!
        } else {
            colorResources.getColor(R.color.secondary)
        }
    /**
     * Non-null only for LINKED games.
     */
    val linkedName: String? =
        if (gameDomainModel.gameType === GameType.LINKED) gameDomainModel.linkedPrizeName else null
    /**
     * altPrize wins; otherwise maxPrize is formatted whole with no currency symbol, and null
     * results when both are missing.
     */
    open val price: String? =
        gameDomainModel.altPrize
            ?: gameDomainModel.maxPrize?.let {
                formatWhole(it, false)
            }
    val priceLabel: String? = gameDomainModel.maxPrize?.let {
        // gameTypeLabel gives the plural paid-games text for LINKED and RAFFLE, which is swapped
        // here for the singular; a RAFFLE game thus yields the singular text, a space, the
        // currency symbol and the whole maxPrize.
        val priceLabelPrefix = if (PriceText.gameTypeLabel(gameDomainModel.gameType, stringResources) ==
            stringResources.getString(R.string.game_type_paid_games)
        ) {
            stringResources.getString(R.string.game_type_paid_game)
        } else {
            PriceText.gameTypeLabel(gameDomainModel.gameType, stringResources)
        }

        "$priceLabelPrefix ${currencySymbol()}${formatWhole(it, false)}"
    }
    /**
     * Non-null exactly when price came from maxPrize rather than altPrize, and then holds only the
     * currency symbol.
     */
    val priceOnlyLabel: String? = if (gameDomainModel.altPrize == null && gameDomainModel.maxPrize != null) {
        currencySymbol()
    } else {
        null
    }
    val odds: String? = gameDomainModel.winChance
    /**
     * A missing winChance becomes an empty string, so the result is the label with a trailing
     * space.
     */
    val accessibilityGameOdds: String = gameDomainModel.winChance.run {
        PriceText.withLabel(this ?: "", R.string.formative_overall_odds_label, stringResources)
    }
    val maxPrizeOdds: String? = gameDomainModel.maxPrizeChance
    val accessibilityMaxPrizeOdds: String = gameDomainModel.maxPrizeChance.run {
        PriceText.withLabel(this ?: "", R.string.scratcher_possible, stringResources)
    }
    /**
     * The game's overview, the text the detail sheet's overview section shows (BaseGameInfoSection).
     * Blank becomes null, so callers need to test only for null.
     */
    val thumbnailUrl: String? = gameDomainModel.overview?.takeUnless { it.isBlank() }
    /**
     * Holds the how-to-play HTML when not blank; blank becomes null.
     */
    val bannerUrl: String? =
        if (!gameDomainModel.howToPlayHtml.isNullOrBlank()) gameDomainModel.howToPlayHtml else null
    val logoUrl: String? =
        if (!gameDomainModel.logoImage.isNullOrBlank()) gameDomainModel.logoImage else null
    val gameType: GameType = gameDomainModel.gameType
    open val state: PrizeTableState = PrizeTableState.None

    object PriceText {
        fun withLabel(
            price: String,
            labelId: Int,
            stringResources: StringResources
        ): String =
            "${stringResources.getString(labelId)} $price"

        /**
         * Two or more prices give the compact range from lowest to highest, so [5, 2, 10] yields 2
         * and 10 with cents; fewer defer to formatPrices, whose range branch is then never reached
         * from here.
         */
        fun formatPriceRange(
            pricesList: List<BigDecimal>,
            stringResources: StringResources
        ): String =
            when {
                pricesList.size > 1 ->
                    stringResources.getString(
                        R.string.game_price_range_compact,
                        formatWithCents(
                            Collections.min(pricesList),
                            true
                        ),
                        formatWithCents(
                            Collections.max(pricesList),
                            true
                        )
                    )

                else -> formatPrices(pricesList, stringResources)
            }

        /**
         * An empty list yields the none text, unlike GamesUiModel, which shows the unknown label
         * for no denominations.
         */
        fun formatPrices(
            pricesList: List<BigDecimal>,
            stringResources: StringResources
        ): String =
            when (pricesList.size) {
                0 ->
                    stringResources.getString(
                        R.string.none,
                    )

                1 ->
                    stringResources.getString(
                        R.string.game_price_range_price,
                        formatWithCents(pricesList[0], true)
                    )

                else ->
                    stringResources.getString(
                        R.string.game_price_range_price_range,
                        formatWithCents(
                            Collections.min(pricesList),
                            true
                        ),
                        formatWithCents(
                            Collections.max(pricesList),
                            true
                        )
                    )
            }

        /**
         * Every type other than LINKED and RAFFLE gets the top-prize text.
         */
        fun gameTypeLabel(
            gameType: GameType,
            stringResources: StringResources,
        ): String =
            when (gameType) {
                GameType.LINKED,
                GameType.RAFFLE ->
                    stringResources.getString(
                        R.string.game_type_paid_games,
                    )

                else ->
                    stringResources.getString(
                        R.string.prize_label_top_prize,
                    )
            }
    }
}
