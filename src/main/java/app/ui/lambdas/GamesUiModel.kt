/*
 * Turns one GameItem into the strings and colors a games-list row shows, all computed once at
 * construction. Labels branch on the game type, grouped by its parent type, and on the runtime
 * subclass, such as ScratcherGame, DrawGame, PrintNPlayGame or InstantGame; text comes from
 * StringResources and missing colors fall back to ColorResources defaults. equals, hashCode and
 * toString are written out over the computed fields plus favorited, so two models built from
 * different GameItem objects compare equal whenever their displayed values match.
 */
package app.ui.lambdas

import android.graphics.Color
import app.helpers.CurrencyFormatter.formatCompact
import app.helpers.CurrencyFormatter.formatLargeWhole
import app.helpers.CurrencyFormatter.formatPrecise
import app.helpers.CurrencyFormatter.formatWhole
import app.helpers.CurrencyFormatter.formatWithCents
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.data.domain.game.LightningJackpotData
import com.va.lottery.data.domain.game.PrintNPlayGame
import com.va.lottery.data.domain.game.ScratcherGame
import game.GameItem
import resources.StringResources
import java.util.Collections

/**
 * This row model is computed once from a GameItem. Equality covers every shown field plus
 * favorited, so toggling a favorite makes two items compare unequal.
 */
class GamesUiModel(
    game: GameItem,
    stringResources: StringResources,
    colorResources: ColorResources,
    val favorited: Boolean,

) {
    val name: String = game.name ?: ""
    val id: Long = game.id
    val thumbnailImage: String? = game.thumbnailImage
    val snipe: String? = game.snipeType

    // Subtypes are grouped under their parent type first.
    val prizeLabel: String = when (game.gameType.parentType ?: game.gameType) {
        // Inside the INSTANT group the exact type decides; lightning jackpot games are told apart
        // by giid, and any other giid yields an empty label.
        GameType.INSTANT -> when (game.gameType) {
            GameType.LINKED -> game.linkedPrizeName
            GameType.RAFFLE -> stringResources.getString(R.string.raffle)
            GameType.LIGHTNING_JACKPOT -> when (game.giid) {
                "1" -> stringResources.getString(R.string.games_prize_label_grand_prize)
                "2" -> stringResources.getString(R.string.games_prize_label_top_prize)
                "3" -> stringResources.getString(R.string.games_prize_label_minor_prize)
                else -> ""
            }

            else -> stringResources.getString(R.string.prize_label_top_prize)
        }

        // When the type or its parent is DRAWING, the game must be a DrawGame or this cast throws.
        // The same holds for PRINT_N_PLAY and PrintNPlayGame.
        GameType.DRAWING -> (game as DrawGame).prizeLabel
        // A print-and-play game without its own prize label shows the paid-games text.
        GameType.PRINT_N_PLAY -> (game as PrintNPlayGame).prizeLabel ?: stringResources.getString(
            R.string.game_type_paid_games
        )

        else -> stringResources.getString(R.string.prize_label_top_prize)
    }
    /**
     * altPrize text always wins over any formatted amount. When both text and amount are missing,
     * the result is the unknown label.
     */
    val maxPrize: String = run {
        val maxPrizeLabel: String? = game.altPrize
            ?: game.maxPrize?.let { maxPrize ->
                when (game.gameType) {
                    // This is a safe cast, so a DRAWING game that is not a DrawGame falls through to
                    // compact formatting.
                    GameType.DRAWING -> when ((game as? DrawGame)?.drawGameType) {
                        // MILLIONAIRE_FOR_LIFE is the only draw game type written as a whole
                        // amount; every other draw game type gets compact formatting.
                        DrawGameType.MILLIONAIRE_FOR_LIFE -> formatWhole(maxPrize, true)
                        else -> formatCompact(maxPrize, stringResources, true)
                    }

                    // Scratcher top prizes use formatLargeWhole, which also takes StringResources.
                    GameType.SCRATCHERS -> game.maxPrize?.let { formatLargeWhole(it, stringResources) }
                    // Linked and raffle amounts are wrapped in the prize caption format rather
                    // than shown bare.
                    GameType.LINKED, GameType.RAFFLE -> stringResources.getString(
                        R.string.games_prize_label_caption,
                        formatWhole(maxPrize, true)
                    )

                    // Lightning jackpot labels are used as they are, without the suffix.
                    GameType.LIGHTNING_JACKPOT -> return@run when (game.giid) {
                        "1" -> stringResources.getString(R.string.games_prize_label_up_to_caption)
                        "2" -> stringResources.getString(R.string.games_prize_label_jackpots)
                        "3" -> stringResources.getString(R.string.games_prize_label_up_to_caption)
                        else -> ""
                    }

                    else -> formatWhole(maxPrize, true)
                }
            }
        when {
            maxPrizeLabel == null -> stringResources.getString(R.string.unknown_label)
            // Additional text is appended directly with no separator, and only after a label
            // exists, so it is never attached to the unknown label.
            game.maxPrizeAdditionalText !== null -> maxPrizeLabel + game.maxPrizeAdditionalText

            else -> maxPrizeLabel
        }
    }
    /**
     * Kotlin takes the first matching is-branch, so the order of these checks decides the caption
     * for a game that matches several of them; a game of none of these subclasses gets an empty
     * caption.
     */
    val caption: String = when (game) {
        is ScratcherGame -> {
            // An unknown remaining count puts the unknown label into the remaining-prizes format
            // instead of a number.
            val remainingTopPrizesLabel = game.remainingTopPrizes?.let { remainingTopPrizes ->
                formatPrecise(
                    remainingTopPrizes.toInt().toBigDecimal()
                )
            } ?: stringResources.getString(R.string.unknown_label)
            stringResources.getString(
                R.string.games_scratchers_prize_remaining_label,
                remainingTopPrizesLabel
            )
        }

        is DrawGame -> stringResources.getString(
            R.string.games_price_label,
            game.ticketPrice ?: stringResources.getString(R.string.unknown_label)
        )

        is PrintNPlayGame -> stringResources.getString(
            R.string.games_price_label,
            game.ticketPrice ?: stringResources.getString(R.string.unknown_label)
        )

        is InstantGame -> game.betDenomination.run {
            // No denominations still produce a price line, with the unknown label in place of an
            // amount; one denomination is shown alone; several show a range from the lowest to the
            // highest, so [1, 2, 5] gives 1 and 5, formatted with cents.
            when (size) {
                0 -> {
                    stringResources.getString(
                        R.string.game_price_range_price,
                        stringResources.getString(R.string.unknown_label)
                    )
                }

                1 -> {
                    stringResources.getString(
                        R.string.game_price_range_price,
                        formatWithCents(this[0], true)
                    )
                }

                else -> {
                    stringResources.getString(
                        R.string.game_price_range_price_range,
                        formatWithCents(
                            Collections.min(this),
                            true
                        ),
                        formatWithCents(
                            Collections.max(this),
                            true
                        )
                    )
                }
            }
        }

        else -> ""
    }
    val giid: String? = game.giid
    val type: GameType = game.gameType
    /**
     * Falls back to Color.WHITE directly, not to a ColorResources value as the other color fields
     * do.
     */
    val textColor: Int = game.textColor ?: Color.WHITE
    /**
     * Only print-and-play and scratcher games can supply their own snipe colors; every other game
     * uses the trendy and white defaults.
     */
    val snipeBackgroundColor: Int = when (game) {
        is PrintNPlayGame -> game.snipeBackgroundColor ?: colorResources.getColor(R.color.trendy)
        is ScratcherGame -> game.snipeBackgroundColor ?: colorResources.getColor(R.color.trendy)
        else -> colorResources.getColor(R.color.trendy)
    }
    val snipeTextColor: Int = when (game) {
        is PrintNPlayGame -> game.snipeTextColor ?: colorResources.getColor(R.color.white)
        is ScratcherGame -> game.snipeTextColor ?: colorResources.getColor(R.color.white)
        else -> colorResources.getColor(R.color.white)
    }
    val backgroundColor: Int = game.backgroundColor ?: colorResources.getColor(R.color.primary)
    /**
     * Set only for an InstantGame whose type is HYBRID and whose linked prize name matches that
     * text exactly, case included; otherwise null.
     */
    val lightningJackpotData: LightningJackpotData? = (game as? InstantGame)
        ?.takeIf { it.gameType === GameType.HYBRID && it.linkedPrizeName == "Lightning Jackpot" }
        ?.lightningJackpotData

    /**
     * Compares the derived display values rather than the source GameItem, so a change in a field
     * not shown here does not make two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamesUiModel) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (thumbnailImage != other.thumbnailImage) return false
        if (snipe != other.snipe) return false
        if (prizeLabel != other.prizeLabel) return false
        if (maxPrize != other.maxPrize) return false
        if (caption != other.caption) return false
        if (giid != other.giid) return false
        if (type != other.type) return false
        if (textColor != other.textColor) return false
        if (snipeBackgroundColor != other.snipeBackgroundColor) return false
        if (snipeTextColor != other.snipeTextColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (lightningJackpotData != other.lightningJackpotData) return false

        return favorited == other.favorited
    }

    /**
     * Combines the same fifteen values that equals compares, so models that are equal always hash
     * alike; null fields contribute zero and each step multiplies by 31 before adding.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + (snipe?.hashCode() ?: 0)
        result = 31 * result + prizeLabel.hashCode()
        result = 31 * result + maxPrize.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + (giid?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + textColor
        result = 31 * result + snipeBackgroundColor
        result = 31 * result + snipeTextColor
        result = 31 * result + backgroundColor
        result = 31 * result + (lightningJackpotData?.hashCode() ?: 0)
        result = 31 * result + favorited.hashCode()
        return result
    }

    /**
     * Lists the derived fields and favorited, not the source GameItem.
     */
    override fun toString(): String {
        return "GamesUiModel(name=$name, " +
            "id=$id, " +
            "thumbnailImage=$thumbnailImage, " +
            "snipe=$snipe, " +
            "prizeLabel=$prizeLabel, " +
            "maxPrize=$maxPrize, " +
            "caption=$caption, " +
            "giid=$giid, " +
            "type=$type, " +
            "textColor=$textColor, " +
            "snipeBackgroundColor=$snipeBackgroundColor, " +
            "snipeTextColor=$snipeTextColor, " +
            "backgroundColor=$backgroundColor, " +
            "lightningJackpotData=$lightningJackpotData, " +
            "favorited=$favorited)"
    }
}
