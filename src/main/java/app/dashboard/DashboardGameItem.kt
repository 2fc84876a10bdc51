/*
 * Turns one lottery game API model into the fixed values a dashboard card shows, computed once in
 * the constructor from the model and StringResources, with CurrencyFormatter shaping money
 * amounts. The model's game type drives both the prize label and the prize text, and for Sport
 * games the raw giid picks the subtype. equals, hashCode and toString cover all nine derived
 * fields, so items built from different models that yield the same display values count as equal.
 */
package app.dashboard

import android.graphics.Color
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.api.toDomainGameType
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.model.ILotteryGameApiModel
import app.helpers.CurrencyFormatter
import java.math.BigDecimal
import resources.StringResources

class DashboardGameItem(
    model: ILotteryGameApiModel,
    resources: StringResources,
    colors: ColorResources
) {
    val name: String = model.gameName
    val id: Long = model.gameId.toLong()
    /**
     * A giid of 0 means none and becomes null; any other value, such as 3, becomes the string "3".
     */
    val giid: String? = if (model.giid == 0) null else model.giid.toString()
    val gameType: GameType
    val thumbnailUrl: String? = model.thumbnailImage
    val backgroundColor: Int
    val textColor: Int
    val prizeLabel: String?
    val maxPrize: String

    init {
        gameType = if (model.gameType == com.va.lottery.model.GameType.Scratcher) GameType.ONLINE_SCRATCHER
        else model.gameType.toDomainGameType()

        // An unparsable stroke color keeps the black default
        var tempColor = Color.BLACK
        try {
            // A null linkedStroke skips parsing and also leaves black; any exception from
            // parseColor is swallowed.
            model.linkedStroke?.let { tempColor = Color.parseColor(it) }
        } catch (e: Exception) {}
        backgroundColor = tempColor

        textColor = Color.WHITE

        val linkedBadgeFromModal: String? = model.linkedName

        // Null only for Linked games whose linkedName is null or blank; unmatched Sport giids give
        // an empty string and unlisted types fall back to the raffle label.
        prizeLabel = when (model.gameType) {
            com.va.lottery.model.GameType.Drawing -> {
                // A cashValue of, say, 500 makes a cash drawing; zero or less reads as a raffle.
                val isCashDrawing: Boolean = model.cashValue > 0
                if (isCashDrawing) {
                    resources.getString(R.string.cash_drawing)
                } else {
                    resources.getString(R.string.raffle)
                }
            }
            com.va.lottery.model.GameType.Progressive -> {
                resources.getString(R.string.progressive)
            }
            com.va.lottery.model.GameType.Linked -> {
                linkedBadgeFromModal?.takeIf { it.isNotBlank() }
            }
            // Uses the raw Int giid, so 0 (which the giid field stores as null) lands in the
            // empty-string branch.
            com.va.lottery.model.GameType.Sport -> when (model.giid) {
                1 -> {
                    resources.getString(R.string.parlay)
                }
                2 -> {
                    resources.getString(R.string.points)
                }
                3 -> {
                    resources.getString(R.string.pickem)
                }
                else -> {
                    ""
                }
            }
            else -> {
                resources.getString(R.string.raffle)
            }
        }

        // Zero is checked before the type switch, so every type, Sport included, shows the varies
        // text when maxPrize is 0.
        maxPrize = if (model.maxPrize == 0) {
            resources.getString(R.string.varies)
        } else {
            // The Int is widened to Long so the BigDecimal holds the exact whole amount, e.g. 5000
            // with scale 0.
            val bigDecimal = BigDecimal.valueOf(model.maxPrize.toLong())
            when (model.gameType) {
                com.va.lottery.model.GameType.Scratcher -> CurrencyFormatter.formatLargeWhole(bigDecimal, resources)
                com.va.lottery.model.GameType.Drawing -> {
                    CurrencyFormatter.formatCompact(bigDecimal, resources, true)
                }
                com.va.lottery.model.GameType.Progressive -> {
                    resources.getString(R.string.up_to_str, CurrencyFormatter.formatWhole(bigDecimal, true))
                }
                com.va.lottery.model.GameType.Linked -> {
                    resources.getString(R.string.up_to_str, CurrencyFormatter.formatWhole(bigDecimal, true))
                }
                // Sport ignores the amount and shows fixed text chosen by giid, with 1 and 3
                // sharing the odds text.
                com.va.lottery.model.GameType.Sport -> when (model.giid) {
                    1, 3 -> {
                        resources.getString(R.string.parlay_odds)
                    }
                    2 -> {
                        resources.getString(R.string.points_giveaway)
                    }
                    else -> {
                        ""
                    }
                }
                else -> {
                    CurrencyFormatter.formatWhole(bigDecimal, true)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardGameItem) return false
        return name == other.name &&
            id == other.id &&
            giid == other.giid &&
            gameType == other.gameType &&
            thumbnailUrl == other.thumbnailUrl &&
            backgroundColor == other.backgroundColor &&
            textColor == other.textColor &&
            prizeLabel == other.prizeLabel &&
            maxPrize == other.maxPrize
    }

    /**
     * Mirrors equals field by field with the usual 31 multiplier; null fields add 0 and the color
     * ints add directly, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (giid?.hashCode() ?: 0)
        result = 31 * result + gameType.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + backgroundColor
        result = 31 * result + textColor
        result = 31 * result + (prizeLabel?.hashCode() ?: 0)
        result = 31 * result + maxPrize.hashCode()
        return result
    }

    override fun toString(): String =
        "DashboardGameItem(name=$name, id=$id, giid=$giid, gameType=$gameType, thumbnailUrl=$thumbnailUrl, " +
            "backgroundColor=$backgroundColor, textColor=$textColor, prizeLabel=$prizeLabel, maxPrize=$maxPrize)"
}
