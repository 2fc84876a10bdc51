package com.syvora.sdk.domain

sealed class SdkUseCase {

    class GetSdkVersion(private val controller: SdkController) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.sdkVersion
    }

    class GetAndroidVersion(private val controller: SdkController) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.androidVersion
    }

    class GetDeviceName(private val controller: SdkController) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.deviceName
    }

    class GetBrandName(private val controller: SdkController) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.brandName
    }

    class GetUserAgent(private val controller: SdkController) : UseCase<Unit, String> {
        override fun invoke(input: Unit): String = controller.userAgent
    }
}
