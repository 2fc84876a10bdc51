package npi

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's access to the NPI player SDK: its start, the player's session and the SDK's events.
 * NpiSdkClient implements it over NGCore.
 */
interface NpiWrapper {
    /** Initialises the SDK; isInitialized tells whether that succeeded. */
    fun init()

    val isInitialized: Boolean

    fun setSession(
        playerId: String,
        sessionToken: String,
        signedKey: String?,
        messageModulus: String?,
        lastLoginTimestamp: String,
        serverTimestamp: String,
    )

    fun clearSession()

    fun hasSession(): Boolean

    /** The SDK's events (balance, cart, login, registration, errors) as they arrive. */
    val eventFlow: SharedFlow<NGEvent>
}
