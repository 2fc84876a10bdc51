package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Web view of the HTML message layouts.
 */
class DorsalinWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
