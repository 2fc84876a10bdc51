/*
 * Describes the navigation to the vsports game detail. It carries favorite and start-playing
 * flags, a numeric game id and a giid string, each with a default so it can be built with no
 * arguments.
 */
package app.di4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToVsportsGameDetail(
        val isFavorite: Boolean = false,
        val startPlaying: Boolean = false,
        val deepLinkGameId: Long = 0,
        val deepLinkGameGiid: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_vsportsGameDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        // Both booleans default to false and the id to 0. These defaults are written, so readers
        // see explicit values rather than missing keys.
        val result = Bundle()
        result.putBoolean("isFavorite", this.isFavorite)
        result.putBoolean("startPlaying", this.startPlaying)
        result.putLong("deepLinkGameId", this.deepLinkGameId)
        result.putString("deepLinkGameGiid", this.deepLinkGameGiid)
        return result
    }
}
