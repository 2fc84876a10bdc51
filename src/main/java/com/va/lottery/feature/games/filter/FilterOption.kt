package com.va.lottery.feature.games.filter

import android.os.Parcelable
import app.games.filter.BingoCrashFilter
import app.games.filter.BlackjackFilter
import app.games.filter.CrosswordFilter
import app.games.filter.GameFilterChecks
import app.games.filter.InstantFilter
import app.games.filter.LargePrizeFilter
import app.games.filter.NewGameFilter
import app.games.filter.OnlineScratcherFilter
import app.games.filter.PriceRangeFilter
import app.games.filter.ProgressiveJackpotFilter
import app.games.filter.PuzzleFilter
import app.games.filter.RecentlyLaunchedFilter
import app.games.filter.ScratcherFilter
import app.games.filter.SmallPrizeFilter
import app.games.filter.TapFilter
import app.games.filter.TwoDollarTicketFilter
import app.games.filter.VsportProgressiveFilter
import app.games.filter.XTheMoneyFilter
import com.va.lottery.R
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import datetime.Clock
import kotlinx.parcelize.Parcelize

/** A row of the filter sheet: a category header or one of its options. */
interface FilterItem {
    val titleRes: Int
}

/** One choice of the filter sheet; [predicate] tells whether a game passes it. */
@Parcelize
enum class FilterOption(
    override val titleRes: Int,
    private val rule: (FilterGame, Clock) -> Boolean,
) : FilterItem, Parcelable {
    ALL(R.string.filter_all, { game, _ -> NewGameFilter(2)(game, null) as Boolean }),
    INSTANT(R.string.filter_instant, { game, _ -> InstantFilter(0)(game, null) as Boolean }),
    TAP(R.string.filter_tap, { game, _ -> TapFilter(0)(game, null) as Boolean }),
    PUZZLE(R.string.filter_puzzle, { game, _ -> PuzzleFilter(0)(game, null) as Boolean }),
    CRASH(R.string.filter_crash, { game, _ -> BingoCrashFilter(1)(game, null) as Boolean }),
    VSPORT(R.string.filter_vsport, { game, _ -> VsportProgressiveFilter(1)(game, null) as Boolean }),
    PROGRESSIVE(R.string.filter_progressive, { game, _ -> VsportProgressiveFilter(2)(game, null) as Boolean }),
    NEW_GAME(R.string.filter_new_game, { game, _ -> NewGameFilter(0)(game, null) as Boolean }),
    BINGO(R.string.filter_bingo, { game, _ -> BingoCrashFilter(0)(game, null) as Boolean }),
    BLACKJACK(R.string.filter_blackjack, { game, _ -> BlackjackFilter(0)(game, null) as Boolean }),
    CROSSWORD(R.string.filter_crossword, { game, _ -> CrosswordFilter(0)(game, null) as Boolean }),
    PROGRESSIVE_JACKPOT(R.string.filter_progressive_jackpot, { game, _ -> ProgressiveJackpotFilter(0)(game, null) as Boolean }),
    X_THE_MONEY(R.string.filter_x_the_money, { game, _ -> XTheMoneyFilter(0)(game, null) as Boolean }),
    RETAIL_SCRATCHER(R.string.filter_retail_scratcher, ScratcherFilter()),
    ONLINE_SCRATCHER(R.string.filter_online_scratcher, OnlineScratcherFilter()),
    ONLINE_RAFFLE(R.string.filter_online_raffle, { game, _ -> NewGameFilter(1)(game, null) as Boolean }),
    RAFFLE(R.string.filter_raffle, { game, _ -> game.subGameType == GameType.RAFFLE || game.subGameType == GameType.ONLINE_RAFFLE }),
    NON_RAFFLE(R.string.filter_non_raffle, { game, _ -> game.subGameType != GameType.RAFFLE && game.subGameType != GameType.ONLINE_RAFFLE }),
    PRICE_1(R.string.filter_price_1, { game, _ -> VsportProgressiveFilter(0)(game, null) as Boolean }),
    PRICE_2(R.string.filter_price_2, TwoDollarTicketFilter()),
    PRICE_3(R.string.filter_price_3, { game, _ -> BlackjackFilter(1)(game, null) as Boolean }),
    PRICE_5(R.string.filter_price_5, { game, _ -> ProgressiveJackpotFilter(1)(game, null) as Boolean }),
    PRICE_10(R.string.filter_price_10, { game, _ -> CrosswordFilter(1)(game, null) as Boolean }),
    PRICE_20(R.string.filter_price_20, { game, _ -> PuzzleFilter(1)(game, null) as Boolean }),
    PRICE_20_PLUS(R.string.filter_price_20_plus, { game, _ -> TapFilter(1)(game, null) as Boolean }),
    PRICE_30_PLUS(R.string.filter_price_30_plus, { game, _ -> InstantFilter(1)(game, null) as Boolean }),
    PRIZE_UP_TO_600(R.string.filter_prize_up_to_600, SmallPrizeFilter()),
    PRIZE_601_TO_10000(R.string.filter_prize_601_to_10000, PriceRangeFilter()),
    PRIZE_10001_TO_250000(R.string.filter_prize_10001_to_250000, { game, _ -> XTheMoneyFilter(1)(game, null) as Boolean }),
    PRIZE_OVER_250000(R.string.filter_prize_over_250000, LargePrizeFilter()),
    RECENTLY_LAUNCHED(R.string.filter_recently_launched, RecentlyLaunchedFilter()),
    LAST_DAY_TO_CLAIM(R.string.filter_last_day_to_claim, GameFilterChecks());

    fun predicate(game: FilterGame, clock: Clock): Boolean = rule(game, clock)
}
