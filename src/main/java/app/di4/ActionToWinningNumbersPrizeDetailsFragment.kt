/*
 * Describes the navigation to prize details for a DrawGame together with an array of DrawInfo
 * entries. The arguments getter stores the game as Parcelable or Serializable and the array as a
 * Parcelable array.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import java.io.Serializable
import androidx.navigation.NavDirections
import com.va.lottery.R

/**
 * Data-class equals compares drawNumbersList by reference, so equal contents in different arrays
 * do not make two instances equal.
 */
data class ActionToWinningNumbersPrizeDetailsFragment(
        val drawGame: DrawGame,
        val drawNumbersList: Array<DrawInfo>
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_winningNumbersPrizeDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // If DrawGame implements neither interface, the exception is thrown before drawNumbersList
        // is written, so no partial Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(DrawGame::class.java)) {
            result.putParcelable("drawGame", this.drawGame as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DrawGame::class.java)) {
            result.putSerializable("drawGame", this.drawGame as Serializable)
        }
        else {
            throw UnsupportedOperationException(DrawGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Passing an Array<DrawInfo> here requires DrawInfo to be Parcelable; readers must fetch
        // it with the matching parcelable-array getter under "drawNumbersList".
        result.putParcelableArray("drawNumbersList", this.drawNumbersList)
        return result
    }
}
