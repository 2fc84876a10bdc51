/*
 * Describes the navigation to the print-n-play game detail. It carries only an optional game name,
 * which the arguments getter stores under "gameName"; a null name is stored as a null value.
 */
package app.di4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToPrintNPlayGameDetail(
        val gameName: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_printNPlayGameDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("gameName", this.gameName)
        return result
    }
}
