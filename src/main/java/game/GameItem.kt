package game

import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

/** What every game in the lobby has, whatever its kind (instant, draw, scratcher, print'n'play). */
interface GameItem {
    val name: String?
    val id: Long
    val altPrize: String?
    val maxPrize: BigDecimal?
    val maxPrizeChance: String?
    val maxPrizeAdditionalText: String?
    val winChance: String?
    val thumbnailImage: String?
    val gameType: GameType
    val snipeType: String?
    val logoImage: String?
    val textColor: Int?
    val backgroundColor: Int?
    val linkedPrizeName: String
    val overview: String?
    val howToPlayHtml: String?
    val pastWinnersURL: String?
    val giid: String?
    val freePlaysGranted: Int?
    val freePlaysRemaining: Int?
    val isFeatured: Boolean
    val priority: Int?
    val recentlyPlayed: Boolean
    val recentlyPlayedOrder: Int?
}
