/*
 * Describes the navigation to the games screen, optionally selecting a tab by an integer id or by
 * a string. Both values are written into the Bundle.
 */
package app.di4

import android.os.Bundle
import com.va.lottery.R
import androidx.navigation.NavDirections

data class ActionToGamesFragment(
        val gameTabId: Int = 0,
        val gameTabString: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_games

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("gameTabId", this.gameTabId)
        result.putString("gameTabString", this.gameTabString)
        return result
    }
}
