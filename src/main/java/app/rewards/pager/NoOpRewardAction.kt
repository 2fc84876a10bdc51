/*
 * A reward action that takes a reward item, a draw type and an optional number, and does nothing
 * with them.
 */
package app.rewards.pager

import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem

class NoOpRewardAction : kotlin.jvm.functions.Function3<RewardItem, DrawType, Int?, Unit> {
    override fun invoke(p1: RewardItem, p2: DrawType, p3: Int?) {}
}
