/*
 * Rebuilds the navigation arguments for the redeem-points transaction screen from a Bundle.
 * fromBundle reads the two required entries in constructor order. It first sets the bundle's class
 * loader, then for each key checks that it exists and that the type is Parcelable or Serializable,
 * and rejects a stored null.
 */
package melsatro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import java.io.Serializable

data class RedeemPointsTransactionFragmentArgs(
    val redeemPointsCardType: RedeemPointsCardType,
    val rewardItem: RewardItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RedeemPointsTransactionFragmentArgs(
            run {
                // Set before any get so stored objects unparcel with this class's loader; the
                // second argument, read afterwards, relies on it too.
                bundle.classLoader = RedeemPointsTransactionFragmentArgs::class.java.classLoader
                // A missing key fails here through require, while a key present with a null value
                // passes and fails at the elvis throw below.
                require(bundle.containsKey("redeemPointsCardType")) { "Required argument \"redeemPointsCardType\" is missing and does not have an android:defaultValue" }
                when {
                    // Checked at runtime; if neither interface matches,
                    // UnsupportedOperationException is thrown before the bundle is read.
                    Parcelable::class.java.isAssignableFrom(RedeemPointsCardType::class.java) ||
                            Serializable::class.java.isAssignableFrom(RedeemPointsCardType::class.java) ->
                        bundle.get("redeemPointsCardType") as RedeemPointsCardType?
                    else -> throw UnsupportedOperationException(
                        RedeemPointsCardType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } ?: throw IllegalArgumentException("Argument \"redeemPointsCardType\" is marked as non-null but was passed a null value.")
            },
            run {
                require(bundle.containsKey("rewardItem")) { "Required argument \"rewardItem\" is missing and does not have an android:defaultValue" }
                when {
                    Parcelable::class.java.isAssignableFrom(RewardItem::class.java) ||
                            Serializable::class.java.isAssignableFrom(RewardItem::class.java) ->
                        bundle.get("rewardItem") as RewardItem?
                    else -> throw UnsupportedOperationException(RewardItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"rewardItem\" is marked as non-null but was passed a null value.")
            }
        )
    }
}
