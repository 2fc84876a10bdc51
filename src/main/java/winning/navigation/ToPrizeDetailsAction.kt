/*
 * Navigation directions to the toPrizeDetails destination, carrying one draw game and an array of
 * draw infos. Each read of arguments builds a new Bundle.
 */
package winning.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import java.io.Serializable

/** A possible action defined in the navigation resource. */
data class ToPrizeDetailsAction(
    val drawGame: DrawGame,
    val drawNumbersList: Array<DrawInfo>
) : NavDirections {
    override val actionId: Int get() = com.va.lottery.R.id.toPrizeDetails

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check uses the declared DrawGame class, not the runtime object; if it is neither
            // Parcelable nor Serializable, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
                putParcelable("drawGame", this@ToPrizeDetailsAction.drawGame as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
                putSerializable("drawGame", this@ToPrizeDetailsAction.drawGame as Serializable)
            } else {
                throw UnsupportedOperationException("${DrawGame::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum.")
            }
            // This call compiles only because DrawInfo is a Parcelable subtype.
            putParcelableArray("drawNumbersList", this@ToPrizeDetailsAction.drawNumbersList)
        }

    /**
     * contentToString lists the array's elements, where an array's own toString would show only
     * its identity.
     */
    override fun toString() =
        "ActionWinningNumbersSearchResultsFragmentToWinningNumbersPrizeDetailsFragment(drawGame=$drawGame" +
                ", drawNumbersList=${drawNumbersList.contentToString()})"
}
