/*
 * Drives device vibration: starts a given pattern or cancels it.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.Vibration

interface VibrationController {
    fun vibrate(vibration: Vibration)
    fun cancel()
}
