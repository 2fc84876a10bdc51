package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import com.syvora.sdk.domain.GameController
import com.syvora.sdk.system.GameActivity

internal class GameControllerImpl(
    private val context: Context
) : GameController {

    override fun startGame() {
        // FLAG_ACTIVITY_NEW_TASK is required because this context may not be an Activity.
        context.startActivity(
            Intent(context, GameActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
