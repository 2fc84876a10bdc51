/*
 * Renders claim information as HTML in a WebView, which ClaimInfoViewModel feeds through three
 * observed streams: loading state, HTML content and load errors. While loading, the progress bar
 * shows and both the WebView and the error screen are hidden. Content is loaded into the WebView
 * and revealed. An error picks the error screen type and shows that screen instead. The retry
 * button asks the view model to load again, which starts the cycle over.
 */
package com.va.lottery.feature.ticket_scanner.claim_info

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import base.BaseActivity
import databinding.ActivityClaimInfoBinding
import com.va.lottery.view.errors.ErrorViewType

class ClaimInfoActivity: BaseActivity() {
    private val viewModel: ClaimInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = ActivityClaimInfoBinding.inflate(LayoutInflater.from(this))
        binding.toolbar.navigationIcon?.setTint(Color.WHITE)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content under the status bar, navigation bar and cutout, so
        // the root is padded on all four sides by their combined insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val allInsets = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )

            view.updatePadding(
                top = allInsets.top,
                bottom = allInsets.bottom,
                left = allInsets.left,
                right = allInsets.right
            )

            // Returning the insets unconsumed lets child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }

        // Setup toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Setup WebView
        with(binding.webView) {
            settings.apply {
                javaScriptEnabled = true
            }
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            settings.domStorageEnabled = true
        }
        binding.toolbar.title = "Claim Info"

        binding.errorScreen.setOnErrorButtonClickedListener {
            viewModel.loadInitialData()
        }

        // When loading ends, the other views are left as they are, and the content or error
        // observer decides which one shows.
        viewModel.isLoading.observe(this) { isLoading ->
            binding.progressBar.isVisible = isLoading

            if (isLoading) {
                binding.errorScreen.isVisible = false
                binding.webView.isVisible = false
            }
        }

        viewModel.htmlContent.observe(this) { content ->
            content?.let {
                // A null MIME type is treated as text/html, and a null base URL makes relative
                // links resolve against about:blank.
                binding.webView.loadDataWithBaseURL(null, content, null, "UTF-8", null)
                binding.webView.isVisible = true
                binding.errorScreen.isVisible = false
            }
        }

        // A null error is ignored, so clearing it does not hide the error screen; the loading
        // observer does that.
        viewModel.error.observe(this) { error ->
            error?.apply {
                // Each LoadError kind selects an ErrorViewType. Generic and Unknown share the generic
                // error screen.
                when (this) {
                    is LoadError.Connection -> binding.errorScreen.setErrorType(ErrorViewType.CONNECTION_ERROR)
                    is LoadError.Generic, LoadError.Unknown -> binding.errorScreen.setErrorType(ErrorViewType.GENERIC_ERROR)
                }

                binding.webView.isVisible = false
                binding.errorScreen.isVisible = true
            }
        }
    }
}
