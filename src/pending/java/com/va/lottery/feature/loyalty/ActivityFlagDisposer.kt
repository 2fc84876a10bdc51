/*
 * Calls setFlagSecure(false) on the activity when the Compose effect returning this is disposed; a
 * null activity does nothing.
 */
package com.va.lottery.feature.loyalty

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import com.va.lottery.utils.setFlagSecure

class ActivityFlagDisposer(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        activity?.setFlagSecure(false)
    }
}
