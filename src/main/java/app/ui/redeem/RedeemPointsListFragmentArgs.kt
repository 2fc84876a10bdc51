package app.ui.redeem

import android.os.Bundle
import androidx.navigation.NavArgs
import com.va.lottery.feature.loyalty.RedeemPointsCardType

/** The redeem list's argument: the kind of card it lists, under the key RedeemPointsCardArgs writes. */
data class RedeemPointsListFragmentArgs(val cardType: RedeemPointsCardType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemPointsListFragmentArgs {
            bundle.classLoader = RedeemPointsListFragmentArgs::class.java.classLoader
            require(bundle.containsKey("cardType")) { "Required argument \"cardType\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val cardType = bundle.get("cardType") as RedeemPointsCardType?
                ?: throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
            return RedeemPointsListFragmentArgs(cardType)
        }
    }
}
