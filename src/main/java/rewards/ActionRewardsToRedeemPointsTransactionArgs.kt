/*
 * Describes a navigation to the redeem-points transaction screen that carries a card type and a
 * reward item. The navigation framework reads actionId to pick the destination and arguments to
 * get the Bundle it passes along. Each read of arguments builds a fresh Bundle. Each value is
 * stored as Parcelable if its class implements that interface, otherwise as Serializable, and the
 * read throws if neither applies.
 */
package rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.R
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import java.io.Serializable

public data class ActionRewardsToRedeemPointsTransactionArgs(
    public val redeemPointsCardType: RedeemPointsCardType,
    public val rewardItem: RewardItem,
) : NavDirections {
    /**
     * The printed label differs from this class's name; only the two field values come from the
     * instance.
     */
    public override fun toString(): String =
        "ActionRewardsToRedeemPointsTransactionFragment" + "(redeemPointsCardType=$redeemPointsCardType, rewardItem=$rewardItem)"

    public override val actionId: Int
        get() = R.id.action_rewards_to_redeemPointsTransaction

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the instance, so the branch taken is fixed
            // per type, and Parcelable wins when a type implements both.
            if (Parcelable::class.java.isAssignableFrom(RedeemPointsCardType::class.java)) {
                result.putParcelable("redeemPointsCardType", this.redeemPointsCardType as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RedeemPointsCardType::class.java)) {
                result.putSerializable("redeemPointsCardType", this.redeemPointsCardType as
                        Serializable)
            } else {
                throw UnsupportedOperationException(RedeemPointsCardType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // rewardItem is stored only after redeemPointsCardType succeeded, and a throw discards
            // the partly filled Bundle; the receiving screen must read these same two keys.
            if (Parcelable::class.java.isAssignableFrom(RewardItem::class.java)) {
                result.putParcelable("rewardItem", this.rewardItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RewardItem::class.java)) {
                result.putSerializable("rewardItem", this.rewardItem as Serializable)
            } else {
                throw UnsupportedOperationException(RewardItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
