package app.rewards.points

import com.va.lottery.data.api.loyalty.model.ActivityType
import java.time.LocalDate

/**
 * One line of the points history: when and what, the signed points text ("+1,500"), where or
 * what for, and for purchases the amount spent and the bonus.
 */
data class PointActivity(
    val activityTs: LocalDate?,
    val type: ActivityType,
    val activityPointText: String?,
    val locationOrTitle: String?,
    val transactionValue: String?,
    val bonusAmount: String?,
)

/** A month's activities by day of month (keys and month/year null for undated activities). */
data class MonthlyPointActivities(
    val days: Map<Int?, List<PointActivity>>,
    val month: Int?,
    val year: Int?,
)

/** A year of the points history, its months newest first. */
data class PointsHistoryGroup(
    val year: Int,
    val months: List<PointsMonth>,
)
