/*
 * Carries monthly prizes and an optional error; prizes default to an empty list and the error to
 * null.
 */
package app.ui

import com.va.lottery.feature.promos.PromoMonthlyPrize
import com.va.lottery.feature.promos.PromosError

data class PromoPrizesListResult(
    val monthlyPrizes: List<PromoMonthlyPrize> = listOf(),
    val error: PromosError? = null
)
