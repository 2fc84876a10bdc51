/*
 * Rebuilds the reward-detail screen's arguments from a Bundle. fromBundle requires a "reward"
 * entry and treats "actionType" as optional. When the "actionType" key is absent it falls back to
 * RewardActionType.NONE, the same default the constructor uses. Each value that is present must be
 * non-null, and its type must be Parcelable or Serializable, otherwise an exception is thrown.
 */
package rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.data.domain.dashboard.RewardActionType
import java.io.Serializable

data class RewardDetailFragmentArgs(val reward : DashboardRewardItem, val actionType : RewardActionType = RewardActionType.NONE) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RewardDetailFragmentArgs {
            // The class loader is set before any read so stored Parcelable or Serializable values
            // of these types can be resolved while unpacking.
            bundle.setClassLoader(RewardDetailFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("reward")) {
                throw IllegalArgumentException("Required argument \"reward\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DashboardRewardItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(DashboardRewardItem::class.java)) {
                throw UnsupportedOperationException(DashboardRewardItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get is deprecated, hence the suppression. A stored value of another type
            // fails the cast with ClassCastException, while a stored null becomes
            // IllegalArgumentException.
            val reward = bundle.get("reward") as DashboardRewardItem?
                ?: throw IllegalArgumentException("Argument \"reward\" is marked as non-null but was passed a null value.")
            val actionType: RewardActionType
            // A key that is present but maps to null is an error, unlike a missing key, which
            // yields NONE.
            if (bundle.containsKey("actionType")) {
                if (!Parcelable::class.java.isAssignableFrom(RewardActionType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RewardActionType::class.java)) {
                    throw UnsupportedOperationException(RewardActionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                actionType = bundle.get("actionType") as RewardActionType?
                    ?: throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
            } else {
                actionType = RewardActionType.NONE
            }
            return RewardDetailFragmentArgs(reward, actionType)
        }
    }
}
