/*
 * A promotion's draw totals and date with its PromoEntry list, which may be null.
 */
package promo

import java.util.Date

data class PromoHistory(
        val promoId: Int,
        val drawTickets: Int,
        val drawChances: Int?,
        val drawDate: Date?,
        val entries: ArrayList<PromoEntry>?
)
