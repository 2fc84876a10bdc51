package com.va.lottery.data.api.games.adapters

import com.va.lottery.data.domain.game.DrawPrizeRow
import com.va.lottery.data.domain.game.PrizeTier
import com.va.lottery.model.DrawGamePrizeTierApiModel
import com.va.lottery.model.LegacyPrizeTierApiModel

/**
 * Amounts are used as given, without cents conversion; a missing count or amount becomes 0.
 */
fun LegacyPrizeTierApiModel.toDomainModel() = PrizeTier(
    order = shareCount ?: 0,
    amount = shareAmount?.toLong() ?: 0L,
    name = name.orEmpty(),
    gameCode = id.orEmpty(),
    prizeType = prizeType.orEmpty()
)

fun LegacyPrizeTierApiModel.toDrawPrizeRow() = DrawPrizeRow(
    name = name,
    wins = shareCount,
    amountPer = shareAmount?.toString()
)

// Share amounts of this model are given in cents
fun DrawGamePrizeTierApiModel.toDomainModel() = PrizeTier(
    order = shareCount ?: 0,
    amount = shareAmount?.let { (it.toDouble() / 100.0).toLong() } ?: 0L,
    name = name ?: "",
    gameCode = id ?: "",
    prizeType = ""
)

fun DrawGamePrizeTierApiModel.toDrawPrizeRow() = DrawPrizeRow(
    name = name,
    wins = shareCount,
    amountPer = shareAmount?.let { (it.toDouble() / 100.0).toString() }
)
