/*
 * Use case that runs the controller's WebView compatibility check and returns nothing.
 */
package com.syvora.sdk.domain

sealed class WebViewCompatibilityUseCase {

    class Check(private val controller: WebViewCompatibilityController) : UseCase<Unit, Unit> {
        override operator fun invoke(input: Unit) {
            controller.checkCompatibility()
        }
    }
}
