/*
 * Packs a list and a lottery response model into a Pair that holds both references unchanged.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.model.ILotteryResponseApiModel

internal suspend fun pairListWithModel(
    list: List<*>,
    iLotteryResponseApiModel: ILotteryResponseApiModel
): Pair<List<*>, ILotteryResponseApiModel> {
    return Pair(list, iLotteryResponseApiModel)
}
