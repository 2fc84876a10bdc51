/*
 * Describes the navigation to a reward detail screen. It puts a DashboardRewardItem and its
 * RewardActionType into the Bundle, each in Parcelable or Serializable form depending on which
 * interface its class implements.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.data.domain.dashboard.RewardActionType
import java.io.Serializable
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToRewardDetailFragment(
        val reward: DashboardRewardItem,
        val actionType: RewardActionType
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_rewardDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable wins when the class implements both interfaces. If DashboardRewardItem
        // implements neither, reading arguments throws UnsupportedOperationException before
        // anything is returned.
        if (Parcelable::class.java.isAssignableFrom(DashboardRewardItem::class.java)) {
            result.putParcelable("reward", this.reward as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DashboardRewardItem::class.java)) {
            result.putSerializable("reward", this.reward as Serializable)
        }
        else {
            throw UnsupportedOperationException(DashboardRewardItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // RewardActionType is handed to putSerializable without a cast, which compiles only if the
        // type is statically Serializable. The else-if branch is therefore taken whenever the type
        // is not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RewardActionType::class.java)) {
            result.putParcelable("actionType", this.actionType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(RewardActionType::class.java)) {
            result.putSerializable("actionType", this.actionType)
        }
        return result
    }
}
