/*
 * Navigation action that passes one draw game to the search screen. Each read of arguments builds
 * a fresh Bundle. The game is stored under "drawGame" in whichever form DrawGame's class supports,
 * and UnsupportedOperationException is thrown when the class supports neither. Equality and the
 * hash code depend on the game alone.
 */
package app.winningnumbers2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import java.io.Serializable

class ActionToWinningNumbersSearchFragment(val drawGame: DrawGame) : NavDirections {
    override val actionId: Int
        get() = R.id.action_winningNumbersHistoryFragment_to_winningNumbersSearchFragment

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
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val otherTyped = other as ActionToWinningNumbersSearchFragment
        if (this.drawGame != otherTyped.drawGame) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only drawGame.
        return this.drawGame.hashCode()
    }

    override fun toString(): String {
        return "ActionWinningNumbersHistoryFragmentToWinningNumbersSearchFragment(drawGame=${this.drawGame})"
    }
}
