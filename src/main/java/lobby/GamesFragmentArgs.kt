package lobby

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the games lobby: the tab to open by position, or by a deep-link category name
 * (which wins when given). Both are optional, as the bottom bar opens the lobby without them.
 */
data class GamesFragmentArgs(
    val gameTabId: Int = 0,
    val gameTabString: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamesFragmentArgs = GamesFragmentArgs(
            bundle.getInt("gameTabId", 0),
            bundle.getString("gameTabString"),
        )
    }
}
