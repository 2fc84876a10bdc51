/*
 * Opens a registration widget once the activity is created, reports how registration ended to
 * analytics, and closes: a login records success and returns RESULT_OK, while a close records
 * abandonment and finishes with no result set.
 */
package com.va.lottery.feature.registration

import activity.ActivityInjector
import android.os.Bundle
import com.va.lottery.BaseActivity
import com.syvora.sdk.model.events.NGEvent
import analytics.Analytics
import java.util.HashMap
import javax.inject.Inject

class RegistrationActivity: BaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    @Inject lateinit var analytics: Analytics

    override fun inject() {
        (generatedComponent() as ActivityInjector).injectRegistrationActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up before the widget opens, so the events handled in onEvent are in place from the
        // start.
        initializeNpiEventListener()
        npi.openWidget2("reg", gameProperties = HashMap())
    }

    override fun onEvent(event: NGEvent) {
        when (event) {
            is NGEvent.LogIn -> {
                // A null playerID is sent as an empty string.
                analytics.trackEvent("player_registration", mapOf(
                    "response" to "success",
                    "PlayerID" to (event.session.playerID ?: ""))
                )
                // Must come before finish() for the caller to receive RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
            is NGEvent.RegistrationClose -> {
                analytics.trackEvent("player_registration", mapOf(
                    "response" to "abandoned")
                )
                finish()
            }
            else -> {}
        }
    }
}
