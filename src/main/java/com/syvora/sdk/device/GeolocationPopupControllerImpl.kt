package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import com.syvora.sdk.domain.GeolocationPopupController
import com.syvora.sdk.system.GeolocationPopupActivity

internal class GeolocationPopupControllerImpl(
    private val context: Context
) : GeolocationPopupController {

    override fun show() {
        context.startActivity(
            Intent(context, GeolocationPopupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
