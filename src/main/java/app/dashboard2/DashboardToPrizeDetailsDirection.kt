/*
 * A navigation action to the winning-numbers prize details screen, carrying one draw game and an
 * array of draw info as its arguments. Equality and hashing compare the array by content, so two
 * directions holding equal elements are equal even when they hold different array instances.
 */
package app.dashboard2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import java.io.Serializable

class DashboardToPrizeDetailsDirection(
    val drawGame: DrawGame,
    val drawNumbersList: Array<DrawInfo>
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DashboardToPrizeDetailsDirection

        if (drawGame != other.drawGame) return false
        // contentEquals compares elements in order, while != on arrays would compare only
        // references.
        if (!drawNumbersList.contentEquals(other.drawNumbersList)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with a factor of 31 and uses the array's content hash, which
        // keeps it consistent with equals.
        return drawGame.hashCode() * 31 + drawNumbersList.contentHashCode()
    }

    override fun toString(): String {
        return "ActionDashboardToWinningNumbersPrizeDetailsFragment(drawGame=$drawGame, drawNumbersList=${drawNumbersList.contentToString()})"
    }

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    override val actionId: Int
        get() = R.id.action_dashboardToWinningNumbersPrizeDetails

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val __outParams = Bundle()
            // The check is on DrawGame's class, not on the instance. Parcelable is tried before
            // Serializable, and a type that is neither makes every read of arguments throw.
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
            __outParams.putParcelableArray("drawNumbersList", this.drawNumbersList as Array<Parcelable>)
            return __outParams
        }
}
