package com.syvora.sdk.domain

/**
 * Shows the widget.
 */
internal interface WidgetController {
    fun showWidget()
}
