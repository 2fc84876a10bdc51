/*
 * Shows either a web page or an HTML string under a toolbar whose navigation button closes the
 * activity. Callers build the launch Intent through the companion factories, which store the URL,
 * HTML, base URL and title under private extra keys that onCreate reads back. A URL takes priority
 * over HTML, and with neither present the activity finishes at once. An insets listener pads the
 * toolbar's top and the web view's bottom by the system bar sizes.
 */
package com.va.lottery.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.BaseActivity
import base.HostActivity
import com.va.lottery.R

class ValWebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareWindow()

        val root = LayoutInflater.from(this).inflate(R.layout.activity_webview, null, false)
        // A missing view fails here with its resource name in the message, instead of a later null
        // dereference.
        val webView = root.findViewById<WebView>(R.id.web_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.web_view)
            )
        val toolbar = root.findViewById<Toolbar>(R.id.webview_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.webview_toolbar)
            )
        // The cast requires the inflated layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        val layout = root as LinearLayout

        toolbar.navigationIcon?.setTint(Color.WHITE)
        setContentView(layout)

        // Keeps the toolbar and the page clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            toolbar.setPadding(toolbar.paddingLeft, systemBars.top, toolbar.paddingRight, toolbar.paddingBottom)
            webView.setPadding(webView.paddingLeft, webView.paddingTop, webView.paddingRight, systemBars.bottom)
            insets
        }

        toolbar.setNavigationOnClickListener {
            finish()
        }

        // createUrlIntent always stores a null title, so URL launches set the toolbar title to
        // null.
        toolbar.title = intent.extras?.getString(ARG_TITLE)

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true

        val urls = intent.extras?.getString(ARG_URL)
        val htmls = intent.extras?.getString(ARG_HTML)
        val baseUrls = intent.extras?.getString(ARG_BASE_URL)

        // The URL is checked first, so an Intent carrying both URL and HTML loads the URL and
        // ignores the HTML.
        when {
            urls != null -> {
                webView.loadUrl(urls)
            }

            htmls != null -> {
                // baseUrls may be null; the null MIME type and encoding leave the choice to
                // WebView's defaults.
                webView.loadDataWithBaseURL(baseUrls, htmls, null, null, null)
            }

            else -> {
                finish()
            }
        }
    }

    companion object {
        private const val ARG_URL = "args_url"
        private const val ARG_HTML = "args_html"
        private const val ARG_BASE_URL = "args_base_url"
        private const val ARG_TITLE = "args_title"

        /**
         * The optional url is stored as the base URL for resolving the HTML's relative links, not
         * as a page to load.
         */
        fun createHtmlIntent(
            context: HostActivity,
            html: String,
            url: String? = null,
            title: String? = null
        ): Intent {
            return Intent(context, ValWebViewActivity::class.java).putExtra(ARG_HTML, html)
                .putExtra(ARG_BASE_URL, url).putExtra(ARG_TITLE, title)
        }

        fun createUrlIntent(context: Context, url: String): Intent {
            return Intent(context, ValWebViewActivity::class.java).putExtra(ARG_URL, url)
                .putExtra(ARG_TITLE, null as String?)
        }
    }
}
