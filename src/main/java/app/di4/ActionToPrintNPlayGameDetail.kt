package app.di4

import android.os.Bundle
import r0.NavDirections

data class ActionToPrintNPlayGameDetail(
        val gameName: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getActionId(): Int = R.id.action_to_printNPlayGameDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null gameName is still stored, so the "gameName" key is always present.
        result.putString("gameName", this.gameName)
        return result
    }
}
