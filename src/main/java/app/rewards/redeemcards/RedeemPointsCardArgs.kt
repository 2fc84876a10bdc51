/*
 * Navigation action that carries one redeem-points card type to the list screen, packing it into a
 * new Bundle under the key "cardType" each time arguments is read.
 */
package app.rewards.redeemcards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import java.io.Serializable

data class RedeemPointsCardArgs(val cardType: RedeemPointsCardType) : NavDirections {

    override val actionId: Int
        get() = com.va.lottery.R.id.action_redeemPoints_fragment_to_redeemPoints_listFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested first, so a type implementing both interfaces goes through
            // putParcelable; any enum reaches the Serializable branch because Kotlin enums are
            // Serializable.
            when {
                Parcelable::class.java.isAssignableFrom(RedeemPointsCardType::class.java) -> {
                    putParcelable("cardType", this@RedeemPointsCardArgs.cardType as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(RedeemPointsCardType::class.java) -> {
                    putSerializable("cardType", this@RedeemPointsCardArgs.cardType as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException(RedeemPointsCardType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override fun toString() = "ActionRedeemPointsFragmentToRedeemPointsListFragment(cardType=$cardType)"
}
