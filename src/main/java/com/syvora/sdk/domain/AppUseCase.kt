package com.syvora.sdk.domain

sealed class AppUseCase {

    class GetAppVersion(
        private val controller: AppController
    ) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.appVersion
    }

    class GetAppId(
        private val controller: AppController
    ) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.appId
    }
}
