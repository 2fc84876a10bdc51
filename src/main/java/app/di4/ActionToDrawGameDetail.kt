/*
 * Describes a navigation to the action_to_drawGameDetail destination. It carries an optional game
 * name, a numeric game id, a giid string and a start-playing flag, which the arguments getter
 * packs into a Bundle under keys matching the property names.
 */
package app.di4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToDrawGameDetail(
        val deepLinkGameName: String? = null,
        val deepLinkGameId: Long = 0,
        val deepLinkGameGiid: String? = null,
        val startPlaying: Boolean = false
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_drawGameDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("deepLinkGameName", this.deepLinkGameName)
        result.putLong("deepLinkGameId", this.deepLinkGameId)
        result.putString("deepLinkGameGiid", this.deepLinkGameGiid)
        result.putBoolean("startPlaying", this.startPlaying)
        return result
    }
}
