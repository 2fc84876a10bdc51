/*
 * One promotion entry: an optional ticket number, a chance count and an optional entry date.
 */
package promo

import java.util.Date

data class PromoEntry(
        val ticketNumber: String?,
        val chances: Int,
        val entryDate: Date?)
