package app.di4

import android.os.Bundle
import r0.NavDirections

/**
 * Both keys are always written, so an unset tab arrives as 0 and null.
 */
data class ActionToGamesFragment(
        val gameTabId: Int = 0,
        val gameTabString: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getActionId(): Int = R.id.action_to_games

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("gameTabId", this.gameTabId)
        result.putString("gameTabString", this.gameTabString)
        return result
    }
}
