/*
 * Contract for showing a message and a location notification to the user.
 */
package com.syvora.sdk.domain

interface MessageController {
    fun showMessage()
    fun showLocationNotification()
}
