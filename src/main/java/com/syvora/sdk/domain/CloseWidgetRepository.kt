package com.syvora.sdk.domain

/**
 * Set to keep the widget open on the next event that would close it.
 */
interface CloseWidgetRepository {
    fun skip()
    fun consumeSkip(): Boolean
}
