package com.va.lottery.feature.loyalty

import android.content.SharedPreferences
import com.va.lottery.data.api.loyalty.LoyaltyApi
import com.va.lottery.data.api.loyalty.model.LoyaltyMemberData
import com.va.lottery.data.api.loyalty.model.LoyaltyPlayerIdRequestApiModel
import com.va.lottery.data.api.loyalty.model.getSecondsUntilExpiration
import com.va.lottery.data.api.loyalty.model.isExpired
import com.va.lottery.data.api.loyalty.model.isNearExpiration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import app.util.random.DataStore

class LoyaltyTokenManager constructor(
    private val datastore: DataStore,
    private val loyaltyApi: LoyaltyApi
) {
    /**
     * Serialises token refresh and login so concurrent callers make one login call, and later
     * callers find the new member cached. Kotlin's Mutex is not reentrant, so code holding this
     * lock must not take it again.
     */
    private val mutex = Mutex()

    // Current token and user data
    private var currentMember: LoyaltyMemberData? = null
    
    private val _loggedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = _loggedIn.asStateFlow()
    
    // Reset the cached token when the stored preferences change
    private val sharedPreferencesListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> clear() }

    /**
     * Any change to the stored preferences drops the cached member, so the next getValidToken logs
     * in again.
     */
    init {
        // Listen for preference changes
        datastore.registerListener(sharedPreferencesListener)
    }


    /**
     * Clear the current token and reset state
     */
    fun clear() {
        currentMember = null
        _loggedIn.value = false
    }
    
    /**
     * Execute a request with a valid token, handling token refresh as needed
     */
    suspend fun <T> executeWithValidToken(
        block: suspend (token: String) -> T
    ): T {
        val member = getValidToken(forceRefresh = false)
        val token = member.accessToken ?: throw IllegalArgumentException("No access token available")
        
        return try {
            block(token)
        } catch (e: Throwable) {
            // Retries at most once, and only for a 5xx while the token used was near expiry. A
            // failure of the retry propagates. The expiry check uses the member captured before
            // the call, not the current cache.
            if (e is HttpException && e.code() in 500..599 && member.isNearExpiration()) {
                // Server error while the token is close to expiry - retry once with a fresh token
                val newToken = getValidToken(forceRefresh = true).accessToken ?: throw IllegalArgumentException("No access token available")
                block(newToken)
            } else if (e is HttpException && e.code() == 401) {
                // We had a problem - clear the token in case it was this problem that was
                // stopping us proceeding.
                clear()
                // Clearing makes the next getValidToken find no cached member and log in again.
                throw e
            } else {
                // We had a problem - throw for now.
                throw e
            }
        }
    }
    
    /**
     * Get a loyalty token, refreshing if needed
     * This is to be used to check the access token and proceed as required - 
     * quite often refresh should just be false.
     */
    suspend fun getValidToken(forceRefresh: Boolean): LoyaltyMemberData {
        mutex.withLock {
            val current = currentMember
            val needsRefresh = forceRefresh || 
                              current == null || 
                              current.isExpired() || 
                              current.isNearExpiration()
            
            if (!needsRefresh) {
                // current is non-null here, since a null current sets needsRefresh.
                return current!!
            }

            // Our token is not valid - refresh it...
            // Determine reason for refresh
            val reason = when {
                forceRefresh -> "forced refresh"
                current == null -> "no cached token"
                current.isExpired() -> "token expired"
                // The 60-second split only changes the log text; both branches refresh.
                current.getSecondsUntilExpiration() < 60 -> "token expiring in ${current.getSecondsUntilExpiration()}s"
                else -> "token near expiration (${current.getSecondsUntilExpiration()}s)"
            }
            
            log("LoyaltyTokenManager: Refreshing token - $reason")
            // Called with the mutex held, because refreshToken does not lock it itself.
            return refreshToken()
        }
    }

    suspend fun performLoyaltyLogin(): LoyaltyMemberData {
        mutex.withLock {
            val userId = datastore.getPlayerId()
            // This throw sits outside the try, so a missing player ID leaves any cached member in
            // place.
            if (userId == null) {
                // We NEED a user ID to login so throw
                throw IllegalArgumentException("Cannot perform loyalty login without player ID")
            }

            try {
                // Prepare the request data.
                val requestData = LoyaltyPlayerIdRequestApiModel(playerId = userId)

                // Call the loyalty login API
                val loginResponse = loyaltyApi.loyaltyLogin(requestData)
                
                // If we didn't get any member data then we have a problem so throw.
                val memberData = loginResponse.memberData
                // Both failures throw here, and the catch below clears state and rethrows.
                if (memberData == null) {
                    throw IllegalArgumentException("Loyalty login failed")
                }

                // If we got an unsuccessful response still throw
                if (!loginResponse.success) {
                    throw IllegalArgumentException("Loyalty login failed")
                }

                // Set before the expiry check, which clears it again if the token is already
                // expired.
                currentMember = memberData
                _loggedIn.value = true

                // Check if the token returned by our API was actually valid
                // The token should have valid expiration
                if (memberData.isExpired()) {
                    clear()
                    throw IllegalStateException("API returned expired token")
                }

                // Return our member data for better use
                return memberData
            } catch (e: Throwable) {
                log("LoyaltyTokenManager: Loyalty login failed - ${e.message}")
                clear()
                throw e
            }
        }
    }

    /**
     * The caller must hold the mutex.
     */
    private suspend fun refreshToken(): LoyaltyMemberData {
        val userId = datastore.getPlayerId()
        if (userId == null) {
            // We HAVE to have a user id so we can refresh so throw
            throw IllegalArgumentException("Cannot refresh token without player ID")
        }

        // Prepare the request data.
        val requestData = LoyaltyPlayerIdRequestApiModel(playerId = userId)

        // Call the loyalty login API to refresh the token
        val loginResponse = loyaltyApi.loyaltyLogin(requestData)
        
        // We didn't get any memeber data at all so throw
        val memberData = loginResponse.memberData
        if (memberData == null) {
            clear()
            throw IllegalArgumentException("Token refresh failed")
        }

        // The api call failed so throw
        if (!loginResponse.success) {
            clear()
            throw IllegalArgumentException("Token refresh failed")
        }
        
        currentMember = memberData
        _loggedIn.value = true

        // Return our member data for better use
        return memberData
    }

    // Logging hook; produces no output in this build
    private fun log(message: String) {
    }
}
