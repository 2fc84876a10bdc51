/*
 * Describes the navigation to the winning numbers history for one DrawGame. The arguments getter
 * stores the game under "drawGame" in Parcelable or Serializable form.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.data.domain.game.DrawGame
import java.io.Serializable
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToWinningNumbersHistoryFragment(
        val drawGame: DrawGame
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_winningNumbersHistory

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends on DrawGame's declared class, so it is the same for every instance.
        // Parcelable is preferred when both apply, and a class implementing neither makes each
        // read of arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
            result.putParcelable("drawGame", this.drawGame as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
            result.putSerializable("drawGame", this.drawGame as Serializable)
        }
        else {
            throw UnsupportedOperationException(DrawGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
