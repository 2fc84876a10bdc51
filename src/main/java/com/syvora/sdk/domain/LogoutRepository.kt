/*
 * Contract for logging the user out; implementations decide what that involves.
 */
package com.syvora.sdk.domain

interface LogoutRepository {
    fun logout()
}
