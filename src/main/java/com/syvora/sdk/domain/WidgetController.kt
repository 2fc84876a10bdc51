/*
 * The single call the domain uses to display the widget.
 */
package com.syvora.sdk.domain

interface WidgetController {
    fun showWidget()
}
