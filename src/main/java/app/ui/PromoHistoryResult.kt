/*
 * Pairs an optional promo history with an optional error message; both default to null.
 */
package app.ui

import promo.PromoHistory

data class PromoHistoryResult(val history: PromoHistory? = null, val error: String? = null)
