package com.syvora.sdk.model

/**
 *  Webview JS script injection model
 *  @param viewType - type of webview view for injection, @see [ViewType]
 *  @param script - javascript code for execution
 */
data class JsInjection(val viewType: ViewType, val script: String)
