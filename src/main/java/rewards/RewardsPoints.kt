/*
 * Holds a points balance and four other point totals, any of which may be null.
 */
package rewards

import java.math.BigDecimal

data class RewardsPoints(
    val balance: BigDecimal?,
    val redeemedMtd: BigDecimal?,
    val earnedMtd: BigDecimal?,
    val inProgression: BigDecimal?,
    val expiringNextMonth: BigDecimal?,
)
