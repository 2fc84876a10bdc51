package com.calbeno.xm.sdk.common.rulesEngine.interfaces

/**
 * Told when the app comes to the foreground (onResume) and goes to the background (onPause).
 */
interface ApplicationEventListener {
    fun onResume()
    fun onPause()
}
