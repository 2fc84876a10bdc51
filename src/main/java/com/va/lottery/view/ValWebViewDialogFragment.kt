/*
 * Shows a full-screen dialog with a toolbar and a WebView that loads either a URL or an HTML
 * string from the fragment arguments "url", "html" and "baseUrl". onCreateView inflates the
 * layout, checks the required child views by ID, builds the binding, pads the root by the system
 * bar insets and makes the toolbar's navigation icon dismiss the dialog. The binding is held only
 * from onCreateView until onDestroyView, where the WebView is handed to a cleaner before the
 * binding is cleared.
 */
package com.va.lottery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import app.ui.binding.WebViewBinding
import com.va.lottery.R
import app.helpers.WebViewCleaner
import androidx.viewbinding.ViewBindings

class ValWebViewDialogFragment : DialogFragment() {

    private var binding: WebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout and look up its required child views
        val view = inflater.inflate(R.layout.web_view, container, false)
        // requiredId tracks the ID being looked up, so a failed lookup reports the first missing
        // view: the WebView, or the toolbar if the WebView was found.
        var requiredId = R.id.web_view
        val foundWebView = ViewBindings.findChildViewById<WebView>(view, requiredId)
        var foundToolbar: Toolbar? = null
        if (foundWebView != null) {
            requiredId = R.id.webview_toolbar
            foundToolbar = ViewBindings.findChildViewById<Toolbar>(view, requiredId)
        }
        if (foundWebView == null || foundToolbar == null) {
            val resourceName = view.resources.getResourceName(requiredId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        binding = WebViewBinding(view as LinearLayout, foundWebView, foundToolbar)

        val rootView = binding!!.root
        // Each inset pass replaces the root's padding with the current system bar insets, keeping
        // the toolbar and page clear of the status and navigation bars; the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom,
                left = systemBars.left,
                right = systemBars.right
            )
            insets
        }

        val toolbar = binding!!.webviewToolbar
        toolbar.navigationIcon?.setTint(Color.White.toArgb())
        toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        toolbar.title = arguments?.getString("title")

        // Set up web view
        val webView = binding!!.webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()

        // Load a URL, or else HTML with an optional base URL
        val url = arguments?.getString("url")
        val html = arguments?.getString("html")
        val baseUrl = arguments?.getString("baseUrl")


        // A "url" argument takes precedence over "html" when both are given; baseUrl is used only
        // in the HTML case and may be null.
        when {
            url != null -> {
                binding!!.webView.loadUrl(url)
            }
            html != null -> {
                binding!!.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
            }
            else -> {
                // With neither argument, a back press goes to the activity's dispatcher, while the
                // inflated view is still returned below.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Clean up the WebView
        WebViewCleaner.destroyWebView(binding!!.webView)
        super.onDestroyView()
        binding = null
    }
}
