/*
 * A navigation action to the winning-numbers history screen that carries a single draw game.
 * Equality and hash depend only on drawGame, so two directions for equal games are
 * interchangeable.
 */
package app.dashboard2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import java.io.Serializable

class DashboardToWinningNumbersHistoryDirection(val drawGame: DrawGame) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DashboardToWinningNumbersHistoryDirection

        return drawGame == other.drawGame
    }

    override fun hashCode(): Int {
        return drawGame.hashCode()
    }

    override fun toString(): String {
        return "ActionDashboardToWinningNumbersHistoryFragment(drawGame=$drawGame)"
    }

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    override val actionId: Int
        get() = R.id.action_dashboardToWinningNumbersHistory

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments. DrawGame is stored as Parcelable
            // if its class implements that, otherwise as Serializable, and otherwise the getter
            // throws UnsupportedOperationException.
            val __outParams = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
                __outParams.putParcelable("drawGame", this.drawGame as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
                __outParams.putSerializable("drawGame", this.drawGame as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DrawGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return __outParams
        }
}
