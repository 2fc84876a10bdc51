/*
 * Names a widget with optional string parameters, which default to null rather than empty.
 */
package com.syvora.sdk.model

import java.util.HashMap

data class WidgetConfiguration(
    val widgetName: String,
    val params: HashMap<String, String>? = null,
)
