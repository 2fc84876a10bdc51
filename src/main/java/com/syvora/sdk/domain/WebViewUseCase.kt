/*
 * Holds two web view use cases. ClearCookies removes cookies only when the loaded configuration's
 * clearCookies flag is true. ChoosePicture calls the dialog use case when the device reports a
 * camera, and goes straight to the gallery otherwise.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger

sealed class WebViewUseCase {

    class ClearCookies(
        private val config: ConfigurationRepository,
        private val clearCookies: WebViewController,
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            // load() may return null, and comparing with == true treats a missing configuration
            // the same as false, so cookies are kept.
            if (config.load()?.clearCookies == true) {
                clearCookies.removeCookies()
            }
        }
    }

    class ChoosePicture(
        private val deviceHasCamera: PictureUseCase.CheckHasCamera,
        private val callDialog: PictureUseCase.Dialog,
        private val callGallery: PictureUseCase.Gallery,
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            Logger.logD(this, "Choose picture called")
            if (deviceHasCamera()) {
                callDialog()
            } else {
                callGallery()
            }
        }
    }
}
