/*
 * Navigation directions to the toSearchResults destination, carrying a draw game and its search
 * results. Each read of arguments builds a new Bundle and puts each value as Parcelable if its
 * declared class implements it, otherwise as Serializable.
 */
package winning.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameSearchResults
import java.io.Serializable

/** A possible action defined in the navigation resource. */
data class ToSearchResultsAction(
    val drawGame: DrawGame,
    val drawGameSearchResults: DrawGameSearchResults
) : NavDirections {
    /**
     * Resolved from the generated resource ids each time it is read.
     */
    override val actionId: Int get() = com.va.lottery.R.id.toSearchResults

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked first, so a class implementing both interfaces is stored with
            // putParcelable, and the receiver must read it the same way.
            if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
                putParcelable("drawGame", this@ToSearchResultsAction.drawGame as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
                putSerializable("drawGame", this@ToSearchResultsAction.drawGame as Serializable)
            } else {
                throw UnsupportedOperationException("${DrawGame::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum.")
            }
            // Same rule as drawGame, applied separately, so either value alone can make reading
            // arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(DrawGameSearchResults::class.java)) {
                putParcelable(
                    "drawGameSearchResults",
                    this@ToSearchResultsAction.drawGameSearchResults as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(DrawGameSearchResults::class.java)) {
                putSerializable(
                    "drawGameSearchResults",
                    this@ToSearchResultsAction.drawGameSearchResults as Serializable
                )
            } else {
                throw UnsupportedOperationException("${DrawGameSearchResults::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum.")
            }
        }

    /**
     * Uses the data class property values, so its output depends on each type's own toString.
     */
    override fun toString() =
        "ActionWinningNumbersSearchFragmentToWinningNumbersSearchResultsFragment(drawGame=$drawGame" +
                ", drawGameSearchResults=$drawGameSearchResults)"
}
