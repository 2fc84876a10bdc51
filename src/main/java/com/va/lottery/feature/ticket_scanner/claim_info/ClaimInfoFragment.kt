package com.va.lottery.feature.ticket_scanner.claim_info

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlinx.coroutines.launch

/** How to claim a prize: the claim info page as HTML, with a retry on errors. */
class ClaimInfoFragment : ClaimInfoFragmentBase() {

    @Inject lateinit var analytics: Analytics

    val viewModel: ClaimInfoViewModel by viewModels()

    private lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = Toolbar(context).apply {
            title = "Claim Info"
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { navigateBack(this@ClaimInfoFragment, it) }
        }
        webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            isVisible = false
        }
        val overlay = ComposeView(context).apply {
            setContent {
                val errorState = viewModel.errorEvent.collectAsState()
                val loading = viewModel.loading.collectAsState()
                if (loading.value) CircularProgressIndicator()
                ClaimInfoErrorOverlay(errorState, loading, this@ClaimInfoFragment).invoke(currentComposer, 0)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(overlay, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> applyInsets(this@ClaimInfoFragment, view, insets) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contentEvent.collect { content ->
                if (content != null) webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                webView.isVisible = content != null
            }
        }
    }

    fun onRetry() {
        viewModel.getClaimInfo()
    }

    companion object {
        @JvmStatic
        fun navigateBack(fragment: ClaimInfoFragment, view: View) {
            fragment.findNavController().navigateUp()
        }

        /** Keeps the screen clear of the status, navigation and cutout bars. */
        @JvmStatic
        fun applyInsets(fragment: ClaimInfoFragment, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.displayCutout()
            )
            view.updatePadding(top = bars.top, bottom = bars.bottom, left = bars.left, right = bars.right)
            return insets
        }
    }
}
