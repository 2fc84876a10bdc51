/*
 * Maps two API prize tier shapes into domain PrizeTier values and display DrawPrizeRow values.
 * Legacy tiers carry whole amounts, while draw game tiers carry cents and are divided by 100.
 */
package com.va.lottery.data.api.games.adapters

import com.va.lottery.data.domain.game.DrawPrizeRow
import com.va.lottery.data.domain.game.PrizeTier
import com.va.lottery.model.DrawGamePrizeTierApiModel
import com.va.lottery.model.LegacyPrizeTierApiModel

/**
 * Nulls become 0 or empty strings, so the resulting PrizeTier holds no nulls.
 */
fun LegacyPrizeTierApiModel.toDomainModel() = PrizeTier(
    shareCount = shareCount ?: 0,
    shareAmount = shareAmount?.toLong() ?: 0L,
    name = name.orEmpty(),
    id = id.orEmpty(),
    prizeType = prizeType.orEmpty()
)

/**
 * Nullable fields pass through unconverted, so missing values stay null in the row.
 */
fun LegacyPrizeTierApiModel.toDrawPrizeRow() = DrawPrizeRow(
    match = name,
    winners = shareCount,
    prizeAmount = shareAmount?.toString()
)

// Share amounts of this model are given in cents
fun DrawGamePrizeTierApiModel.toDomainModel() = PrizeTier(
    shareCount = shareCount ?: 0,
    shareAmount = shareAmount?.let { (it.toDouble() / 100.0).toLong() } ?: 0L,
    name = name ?: "",
    id = id ?: "",
    prizeType = ""
)

fun DrawGamePrizeTierApiModel.toDrawPrizeRow() = DrawPrizeRow(
    match = name,
    winners = shareCount,
    prizeAmount = shareAmount?.let { (it.toDouble() / 100.0).toString() }
)
