/*
 * Closed hierarchy of SDK errors grouped into widget, initialization, login and configuration
 * areas, each with a readable description. Because every level is sealed, a when over NGError can
 * be exhaustive. Fixed failures are singleton objects, while cases needing custom text are data
 * classes.
 */
package com.syvora.sdk.model

import androidx.annotation.Keep

@Keep
sealed class NGError(
    open val description: String,
) {
    sealed class WidgetError(override val description: String) : NGError(description) {
        object GameNotAllowed : WidgetError(
            "Opening game as widget is not allowed. Use openDbgGame method or openInstantGame method."
        )

        object EmptyNameError : WidgetError("Widget name is empty")
    }

    sealed class InitializationError(
        override val description: String,
    ) : NGError(description) {
        object NotInitializedError : InitializationError("SDK is not initialized")

        object MainThreadError : InitializationError("Init can be called only from main thread")

        object AlreadyInitializedError : InitializationError("SDK has already been initialized")

        object DependencyError : InitializationError("Dependency graph not created")

        object AuthorizationError : InitializationError("SDK is not authorized")

        object WebViewNotFound : InitializationError("Failed to load WebView provider: No WebView installed")
    }

    sealed class LoginError(override val description: String) : NGError(description) {
        object EmptyLoginData : LoginError("Login data is empty")
        /**
         * Overriding description here makes the given text both the message and part of equals.
         */
        data class WrongLoginData(override val description: String) : LoginError(description)
    }

    sealed class ConfigurationError(override val description: String) : NGError(description) {
        /**
         * The error text is passed up as the description, so error and description always hold the
         * same string.
         */
        data class WrongConfigurationError(val error: String) : ConfigurationError(error)
    }
}
