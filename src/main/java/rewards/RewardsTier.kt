package rewards

import java.math.BigDecimal

/** Describes one rewards tier. */
data class RewardsTier(
    val name: String,
    val label: String,
    val badgeUrl: String?,
    val threshold: BigDecimal,
    val benefits: List<RewardsStringTemplate>
)
