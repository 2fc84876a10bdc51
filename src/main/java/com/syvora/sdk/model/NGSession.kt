/*
 * Immutable snapshot of a player's session, holding identity, locale and regulation data plus two
 * timestamps. equals and hashCode are overridden together over the same eight fields. Two sessions
 * that differ only in their timestamps therefore match in sets and as map keys.
 */
package com.syvora.sdk.model

import androidx.annotation.Keep

@Keep
data class NGSession(
    val playerID: String,
    val sessionToken: String,
    val firstName: String,
    val lastName: String,
    val languageCode: String,
    val currencyCode: String,
    val countryCode: String,
    val regulation: String,
    val lastLoginTimestamp: String,
    val serverTimestamp: String
) {
    // Timestamps are not part of the session's identity.
    override fun equals(other: Any?): Boolean {
        // Null or any other type compares unequal, and data classes cannot be subclassed.
        if (other !is NGSession) return false
        return playerID == other.playerID &&
            sessionToken == other.sessionToken &&
            firstName == other.firstName &&
            lastName == other.lastName &&
            languageCode == other.languageCode &&
            currencyCode == other.currencyCode &&
            countryCode == other.countryCode &&
            regulation == other.regulation
    }

    /**
     * Combines the same eight fields as equals, using the usual 31-multiplier scheme with Int
     * overflow wrapping. Sessions that differ only in timestamps get equal hashes, as equals
     * requires.
     */
    override fun hashCode(): Int {
        var result = playerID.hashCode()
        result = 31 * result + sessionToken.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + regulation.hashCode()
        return result
    }
}
