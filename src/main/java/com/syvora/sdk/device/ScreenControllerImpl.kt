/*
 * Maps the current configuration's orientation to Orientation on each read. Any value other than
 * portrait, including undefined, yields LANDSCAPE.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.res.Configuration
import com.syvora.sdk.domain.ScreenController
import com.syvora.sdk.model.Orientation

internal class ScreenControllerImpl(
    private val context: Context
) : ScreenController {

    override val orientation: Orientation
        get() {
            return if (context.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
            ) Orientation.PORTRAIT
            else Orientation.LANDSCAPE
        }
}
