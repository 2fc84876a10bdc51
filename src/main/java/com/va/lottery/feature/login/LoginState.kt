/*
 * Models the login flow as a closed set of states that the challenge sheet composable observes: a
 * challenge state opens the one-time-password sheet, and every other state closes it. Singleton
 * states compare by type, while data states compare by their fields.
 */
package com.va.lottery.feature.login

import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import com.va.lottery.model.OneTimePasswordMessageProvider
import com.va.lottery.model.PlayerDetailsApiModel
import com.va.lottery.model.ServiceOperationErrorCodeApiModel

// Represents the different states of the login process.
sealed class LoginState {

    /**
     * Equality is by type, and hashCode returns a fixed constant so it stays consistent with that
     * equals.
     */
    object LoginStateInitial : LoginState() {
        override fun equals(other: Any?): Boolean = other is LoginStateInitial
        override fun hashCode(): Int = 1163261334
        override fun toString(): String = "Initial"
    }

    object LoginStateLoading : LoginState() {
        override fun equals(other: Any?): Boolean = other is LoginStateLoading
        override fun hashCode(): Int = -448430194
        override fun toString(): String = "Loading"
    }

    /**
     * Holds what the challenge sheet needs; the message provider and phone number may be null.
     */
    data class LoginStateChallenge(
        val type: LoginErrorInfoMissingDataApiModel,
        val messageProvider: OneTimePasswordMessageProvider?,
        val phoneNumber: String?
    ) : LoginState() {
        override fun toString(): String =
            "LoginChallenge(type=$type, messageProvider=$messageProvider, phoneNumber=$phoneNumber)"
    }

    data class LoginStateSuccess(
        val sessionToken: String,
        val personalDetails: PlayerDetailsApiModel?,
        val isGameAccessibilityModeEnabled: Boolean,
        val isPostLoginPopupRequired: Boolean,
        val accountType: Int,
        val loginResponse: String
    ) : LoginState() {
        /**
         * Overrides the generated form only to shorten the label to Success; every field is still
         * printed.
         */
        override fun toString(): String =
            "Success(sessionToken=$sessionToken, personalDetails=$personalDetails, " +
                "isGameAccessibilityModeEnabled=$isGameAccessibilityModeEnabled, " +
                "isPostLoginPopupRequired=$isPostLoginPopupRequired, accountType=$accountType, " +
                "loginResponse=$loginResponse)"
    }

    data class LoginStateError(
        val errorCode: ServiceOperationErrorCodeApiModel,
        val errorMessage: String
    ) : LoginState() {
        override fun toString(): String = "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
