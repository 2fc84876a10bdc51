package com.syvora.sdk.domain

internal interface WidgetLoadingRepository {
    fun start()

    fun stop()
}
