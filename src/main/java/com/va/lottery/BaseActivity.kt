package com.va.lottery

import androidx.lifecycle.lifecycleScope
import app.di4.InjectableActivity
import app.login.ui.LoginRepository
import com.syvora.sdk.model.events.NGEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import npi.NpiWrapper

/**
 * Base of the app's activities: injected with the NPI wrapper and the login and loyalty
 * repositories; a subclass that listens is handed the NPI SDK's events until it is destroyed.
 */
abstract class BaseActivity : InjectableActivity() {

    @Inject lateinit var npiWrapper: NpiWrapper

    @Inject lateinit var loginRepository: LoginRepository

    @Inject lateinit var loyaltyRepository: LoyaltyDataSource

    /**
     * From now on hands each NPI SDK event to onEvent until this activity is destroyed, also while
     * an SDK screen covers it (the events of that screen are meant for it); a subclass calls it
     * once, from onCreate.
     */
    fun initializeNpiEventListener() {
        lifecycleScope.launch {
            npiWrapper.eventFlow.collect { onEvent(it) }
        }
    }

    /**
     * Called for each NPI SDK event once initializeNpiEventListener ran. A widget's LogIn (the
     * player registered or signed in on the SDK's page) signs the app in with that session, unless
     * it already is, and logs in to loyalty; a subclass may handle events its own way.
     */
    open fun onEvent(event: NGEvent) {
        if (event is NGEvent.LogIn && !loginRepository.isLoggedIn()) {
            val session = event.session
            loginRepository.saveCredentials(session.sessionToken, null, session.playerID, session.firstName,
                session.lastName, session.lastLoginTimestamp, session.serverTimestamp)
            lifecycleScope.launch { loyaltyRepository.checkAvailability() }
        }
    }
}
