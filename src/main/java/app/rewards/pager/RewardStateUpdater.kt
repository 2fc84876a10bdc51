/*
 * Stores a chosen reward, its draw type and an optional integer into three Compose states, so
 * composables that read those states recompose with the new selection.
 */
package app.rewards.pager

import androidx.compose.runtime.MutableState
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem

class RewardStateUpdater(
    private val integerState: MutableState<Int?>,
    private val typeState: MutableState<DrawType>,
    private val itemState: MutableState<RewardItem>
) : Function3<RewardItem, DrawType, Int?, Unit> {
    override fun invoke(p1: RewardItem, p2: DrawType, p3: Int?) {
        integerState.value = p3
        typeState.value = p2
        itemState.value = p1
    }
}
