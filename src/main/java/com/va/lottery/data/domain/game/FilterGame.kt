package com.va.lottery.data.domain.game

import android.os.Parcelable
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import datetime.Clock
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import game.GameItem

/**
 * Lightweight representation of a game used for client side filtering.
 */
@Parcelize
data class FilterGame(
  val id: Long,
  val name: String?,
  val price: List<BigDecimal>,
  val maxPrizeAmount: BigDecimal?,
  val launchDate: Date?,
  val lastClaimDate: Date?,
  val topPrizesRemaining: Int?,
  val gameType: GameType,
  val subGameType: GameType?,
  val snipeType: String?
) : Parcelable {

  /**
   * Types with a parentType are stored under it, the specific type kept as subGameType; otherwise
   * subGameType is null.
   */
  constructor(game: GameItem) : this(
    id = game.id,
    name = game.name,
    price = game.let {
      // Scratchers give a one-element list, print-n-play games all ticket prices, other games an
      // empty list.
      when (it) {
        is ScratcherGame -> listOfNotNull(it.price)
        is PrintNPlayGame -> it.ticketPrices
        else -> emptyList()
      }
    },
    maxPrizeAmount = game.maxPrize,
    launchDate = game.let {
      when (it) {
        is ScratcherGame -> it.launchDate
        is PrintNPlayGame -> it.launchDate
        else -> null
      }
    },
    lastClaimDate = game.let {
      when (it) {
        is ScratcherGame -> it.lastClaimDate
        else -> null
      }
    },
    topPrizesRemaining = game.let {
      when (it) {
        is ScratcherGame -> it.remainingTopPrizes
        else -> null
      }
    },
    gameType = game.gameType.parentType ?: game.gameType,
    subGameType = game.gameType.parentType?.let { game.gameType },
    snipeType = game.snipeType,
  )

  /**
   * A category only rejects the game when one of its options is selected and
   * none of its selected options accepts the game.
   */
  fun matchesFilters(
    selectedOptions: List<FilterOption>,
    categories: List<FilterCategory>,
    clock: Clock,
  ): Boolean {
    // Passes only if no category rejects it; with no selected options, or no categories, every
    // game passes.
    return categories.firstOrNull { category ->
      selectedOptions.any(category.options::contains) && category.options.none positive@{ option ->
        if (option !in selectedOptions) return@positive false
        // Unselected options are skipped; one accepting selected option keeps the category from
        // rejecting.
        option.predicate(this, clock)
      }
    } == null
  }

}
