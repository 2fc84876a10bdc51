/*
 * Navigation action that carries a draw game and an array of draw infos to the prize details
 * screen. Each read of arguments builds a new Bundle. The game goes under "drawGame", as a
 * Parcelable or Serializable depending on which interface DrawGame implements, and the array goes
 * under "drawNumbersList". Equality and hashing use the game and the array contents, so two
 * actions whose arrays hold equal elements are equal even when the arrays are distinct objects.
 */
package app.winningnumbers2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import java.io.Serializable

class ActionToWinningNumbersPrizeDetailsFragment(
    val drawGame: DrawGame,
    val drawNumbersList: Array<DrawInfo>
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_winningNumbersHistoryFragment_to_winningNumbersPrizeDetailsFragment

    override val arguments: Bundle
        get() {
            return Bundle().also { bundle ->
                if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
                    bundle.putParcelable("drawGame", this.drawGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
                    bundle.putSerializable("drawGame", this.drawGame as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DrawGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putParcelableArray("drawNumbersList", this.drawNumbersList)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val otherTyped = other as ActionToWinningNumbersPrizeDetailsFragment
        if (this.drawGame != otherTyped.drawGame) return false
        // Arrays compare by identity with !=, so contentEquals is needed to compare element by
        // element.
        if (!this.drawNumbersList.contentEquals(otherTyped.drawNumbersList)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.drawGame.hashCode()
        // The game hash h and the array content hash a combine as 31 * h + a.
        result = 31 * result + this.drawNumbersList.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionWinningNumbersHistoryFragmentToWinningNumbersPrizeDetailsFragment(drawGame=${this.drawGame}, drawNumbersList=${this.drawNumbersList.contentToString()})"
    }
}
