/*
 * A contract with start and stop calls, driven by the widget loading use cases.
 */
package com.syvora.sdk.domain

interface WidgetLoadingRepository {
    fun start()

    fun stop()
}
