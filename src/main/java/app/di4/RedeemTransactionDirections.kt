/*
 * Describes the navigation action to the redeem-points transaction screen, carrying a card type
 * and a reward item, both required. The arguments property writes each into a new Bundle under its
 * own key. Equality, hashing and the text form all use the two fields, card type first.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable

import com.va.lottery.R
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem

import androidx.navigation.NavDirections

import java.io.Serializable

public class RedeemTransactionDirections(
  redeemPointsCardType: RedeemPointsCardType,
  rewardItem: RewardItem,
) : NavDirections {
  public val redeemPointsCardType: RedeemPointsCardType

  public val rewardItem: RewardItem

  init {
    this.redeemPointsCardType = redeemPointsCardType
    this.rewardItem = rewardItem
  }

  override public val actionId: Int get() {
    var result = R.id.global_navigate_action_to_redeem_points_transaction_Fragment
    return result
  }

  override public operator fun equals(other: Any?): Boolean {
    if (this === other) {
      var result = true
      return result
    }
    if (other !is RedeemTransactionDirections) {
      var result = false
      return result
    }
    if (this.redeemPointsCardType !=
        other.redeemPointsCardType
    ) {
      var result = false
      return result
    }
    if (this.rewardItem !=
        other.rewardItem
    ) {
      var result = false
      return result
    }
    return true
  }

  override public val arguments: Bundle get() {
    var result = Bundle()
    // Each branch is chosen from the declared class, so the outcome is the same for every
    // instance. A type that is neither Parcelable nor Serializable makes every read of arguments
    // throw.
    if (Parcelable::class.java.isAssignableFrom(RedeemPointsCardType::class.java)) {
      result.putParcelable("redeemPointsCardType", this.redeemPointsCardType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RedeemPointsCardType::class.java)) {
      result.putSerializable("redeemPointsCardType", this.redeemPointsCardType as Serializable)
    } else {
      throw UnsupportedOperationException("${RedeemPointsCardType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // The reward item gets the same check as the card type, so a returned Bundle always holds both
    // keys.
    if (Parcelable::class.java.isAssignableFrom(RewardItem::class.java)) {
      result.putParcelable("rewardItem", this.rewardItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RewardItem::class.java)) {
      result.putSerializable("rewardItem", this.rewardItem as Serializable)
    } else {
      throw UnsupportedOperationException("${RewardItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override public fun hashCode(): Int {
    var result = this.redeemPointsCardType.hashCode()
    // Combines the two hashes as 31 * first + second in Int arithmetic, which wraps on overflow;
    // with hashes 2 and 3 the result is 65.
    result = 31 * result + this.rewardItem.hashCode()
    return result
  }

  override public fun toString(): String {
    var result = "GlobalNavigateActionToRedeemPointsTransactionFragment(redeemPointsCardType=${this.redeemPointsCardType}, rewardItem=${this.rewardItem})"
    return result
  }
}
