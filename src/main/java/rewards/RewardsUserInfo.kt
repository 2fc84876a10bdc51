/*
 * Summarizes a member's loyalty standing and derives from it the tier progress message and the
 * progress-bar fraction. Both compare the points in progression against tier thresholds and find
 * the next tier by its position in the tiers list. TierMapper builds that list from loyalty tier
 * data, sorted ascending by threshold, and picks the current tier by a case-insensitive name
 * match, so the next tier is simply the following list entry.
 */
package rewards

import com.va.lottery.R
import com.va.lottery.data.api.loyalty.model.TierData
import com.va.lottery.data.api.loyalty.model.TierInfo
import java.math.BigDecimal
import java.util.ArrayList

data class RewardsUserInfo(
    val firstName: String?,
    val lastName: String?,
    val memberSince: String?,
    val points: RewardsPoints,
    val currentTier: RewardsTier,
    val tiers: List<RewardsTier>,
    val badges: ArrayList<Badge>
) {

    /**
     * Mensagem com os pontos que faltam para o tier atual ou para o próximo tier,
     * dependendo do tier atual já ter sido conquistado.
     */
    val nextTierMessage: RewardsStringTemplate?
        get() {
            val current = points.inProgression ?: BigDecimal(0)
            val currentTierNullable = currentTier
            val threshold = currentTierNullable.threshold

            // A null progression count is treated as the tier already being reached.
            val isCurrentTierAchieved = points.inProgression == null ||
                    points.inProgression >= threshold || current > threshold

            if (isCurrentTierAchieved) {
                // If the current tier is absent from tiers, indexOf gives -1 and the first tier is
                // taken as the next one.
                val nextTier = tiers.getOrNull(tiers.indexOf(currentTierNullable) + 1)
                val nextTierLabel = nextTier?.label

                val nextTierThreshold = nextTier?.threshold
                val missing = nextTierThreshold?.let {
                    // Both sides are truncated to whole numbers and a negative gap is floored at
                    // zero; for example, a next threshold of 500 with 320 points gives 180.
                    val diff = it.toInt() - (points.inProgression?.toInt() ?: 0)
                    BigDecimal.valueOf(if (diff >= 0) diff.toLong() else 0)
                }

                // No tier follows the current one, so the member is congratulated on the tier they
                // already hold.
                if (nextTierLabel == null) {
                    return RewardsStringTemplate(
                        R.string.rewards_congrats_you_are, listOf(currentTierNullable.label)
                    )
                }

                if (missing == null) {
                    return null
                }

                return RewardsStringTemplate(R.string.rewards_missing_to_next_tier, listOf(missing, nextTierLabel))
            } else {
                // For example, a threshold of 100 with 60 points leaves 40 to reach it.
                val missing = threshold.subtract(current)

                return RewardsStringTemplate(
                    R.string.rewards_achieved_npoints_become, listOf(missing, currentTierNullable.label)
                )
            }
        }

    /**
     * Calcula a % até o próximo tier a partir dos [points] atuais.
     */
    fun progressFraction(): Float {
        val current = points.inProgression?.toFloat() ?: 0f
        val currentTierNullable = currentTier
        val currentIndex = tiers.indexOf(currentTierNullable)

        // A negative point count shows an empty bar.
        if (current < 0) return 0f

        val threshold = currentTierNullable.threshold.toFloat()

        // Below the current threshold the bar shows progress toward that threshold; for example,
        // 60 of 100 gives 0.6.
        if (points.inProgression != null && points.inProgression < currentTierNullable.threshold) {
            return (current / threshold).coerceIn(0f, 1f)
        }

        // Without a following tier the bar is full.
        val nextTier = tiers.getOrNull(currentIndex + 1)?.threshold?.toFloat() ?: return 1f
        // The first tier measures from zero, and later tiers measure only the span between the
        // current and next thresholds; for example, 700 points between 500 and 1000 give 0.4.
        return when (currentIndex) {
            0 -> {
                (current / nextTier).coerceIn(0f, 1f)
            }
            -1 -> {
                0f
            }
            tiers.size -> {
                1f
            }
            else -> {
                ((current - threshold) / (nextTier - threshold)).coerceIn(0f, 1f)
            }
        }
    }

    object TierMapper {
        /**
         * Returns null when no tier matches the current tier's name, or when the match lacks a
         * name or label.
         */
        fun currentTierFrom(data: TierData?): RewardsTier? {
            val ci = data?.tiers?.find {
                it.name?.equals(data.currentTier?.name, ignoreCase = true) == true
            }
            return toTier(ci)
        }

        /**
         * Tiers without a name or label are dropped, and the ascending threshold order is what the
         * next-tier lookups above rely on.
         */
        fun tiersFrom(data: TierData?): List<RewardsTier> =
            data?.tiers?.mapNotNull { toTier(it) }?.sortedBy { it.threshold } ?: emptyList()

        private fun toTier(info: TierInfo?): RewardsTier? =
            if (info?.name == null || info.label == null) null else {
                RewardsTier(
                    name = info.name,
                    label = info.label,
                    badgeUrl = null,
                    threshold = info.metricThresholds?.point?.let {
                        // The threshold is parsed from the value's text form, and a missing value
                        // leaves it at zero.
                        BigDecimal(it.toString())
                    } ?: BigDecimal(0),
                    benefits = emptyList()
                )
            }
    }
}
