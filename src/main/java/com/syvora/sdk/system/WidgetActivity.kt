/*
 * Hosts a WebView that loads the widget URL held by WidgetActivityViewModel and connects it to
 * native features. Page script calls sendEvent through the NativeAppInterface object, which passes
 * the string to the view model. The view model answers through events collected in onBindEvents,
 * which inject script, open popup windows, start the card scanner or close the screen. Card
 * scanning runs from openScanner through a Google Pay recognition intent, started for result, to
 * onActivityResult, which reports a CardScannerState back to the view model.
 */
package com.syvora.sdk.system

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Message
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import com.braintreepayments.api.PopupBridgeClient
import com.google.android.gms.wallet.PaymentCardRecognitionIntentRequest
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.bindViewSafe
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.CardScannerState
import com.syvora.sdk.model.DownloadRequestData
import com.syvora.sdk.model.UrlToCheck
import com.syvora.sdk.presentation.WidgetActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class WidgetActivity : FlowActivity(R.layout.activity_web_view), WebViewJsInterface {

    companion object {
        private const val WEB_API_INTERFACE = "NativeAppInterface"
        /**
         * Links the scanner's startIntentSenderForResult call to the matching branch in
         * onActivityResult; results with any other request code are only passed to the superclass.
         */
        private const val PAYMENT_CARD_RECOGNITION_REQUEST_CODE = 161
    }

    /**
     * Registered on the page as the object named webview; its postMessage accepts a JSON string
     * and an origin and does nothing with them.
     */
    class JsObject {
        @JavascriptInterface
        fun postMessage(json: String?, origin: String?) {
        }
    }

    private lateinit var paymentClient: PaymentsClient
    /**
     * Set once in onCreate; onResume reads it with a safe call.
     */
    private var popupBridgeClient: PopupBridgeClient? = null

    private val viewModel: WidgetActivityViewModel by viewModel()

    private val webView: NGWebView? by bindViewSafe(R.id.ng_web_view)

    @Suppress("DEPRECATION")
    private fun createPaymentsClient(activity: Activity): PaymentsClient {
        // Uses the production wallet environment for card recognition.
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openInternalWindow(resultMsg: Message?) {
        webView?.let {
            NGWebPopupView(this).apply {
                it.addView(this)
                show(resultMsg)
                overrideUrlLoading {
                    viewModel.shouldOverrideUrlLoading(UrlToCheck(url = it))
                }
            }
        }
    }

    /**
     * Asks for the recognition PendingIntent asynchronously. On success the intent is launched for
     * result; on failure the view model gets a CardError with code 0 and the exception message.
     */
    private fun openScanner() {
        val request = PaymentCardRecognitionIntentRequest.getDefaultInstance()
        val intentTask = paymentClient.getPaymentCardRecognitionIntent(request)
        intentTask.addOnSuccessListener {
            val paymentCardPendingIntent = it.paymentCardRecognitionPendingIntent
            startScannerIntent(paymentCardPendingIntent)
        }.addOnFailureListener {
            Logger.logE(this, it, "Payment card ocr not available")
            viewModel.onCardScanned(CardScannerState.CardError(code = "0", description = it.message.toString()))
        }
    }

    private fun startScannerIntent(paymentCardPendingIntent: PendingIntent) {
        // A SendIntentException is reported as a CardError with code 0 instead of being thrown.
        try {
            @Suppress("DEPRECATION")
            startIntentSenderForResult(paymentCardPendingIntent.intentSender, PAYMENT_CARD_RECOGNITION_REQUEST_CODE, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            viewModel.onCardScanned(CardScannerState.CardError(code = "0", description = e.message.toString()))
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Outcomes reach the view model as CardScannerState: code 0 for unreadable data and code 1
        // for a user cancel; other result codes are ignored.
        if (requestCode == PAYMENT_CARD_RECOGNITION_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent and a null recognition result both give the same CardError.
                    data?.let { intent ->
                        val card = PaymentCardRecognitionResult.getFromIntent(intent)
                        (if (card == null) {
                            viewModel.onCardScanned(CardScannerState.CardError(code = "0", description = "Failed to read card data"))
                        } else {
                            // Holder name is always sent empty. The month is zero-padded, so month
                            // 3 becomes 03, and a missing expiry date gives empty month and year
                            // strings.
                            viewModel.onCardScanned(CardScannerState.CardData(
                                    cardHolderName = "",
                                    cardNumber = card.pan,
                                    expiringMonth = card.creditCardExpirationDate?.let { String.format("%02d", it.month) } ?: "",
                                    expiringYear = card.creditCardExpirationDate?.year?.toString() ?: ""))
                        })
                    } ?: viewModel.onCardScanned(CardScannerState.CardError(code = "0", description = "Failed to read card data"))
                }
                Activity.RESULT_CANCELED -> {
                    viewModel.onCardScanned(CardScannerState.CardError(code = "1", description = "User canceled action"))
                }
                else -> { }
            }
        }
    }

    /**
     * Each listed event maps to one UI action; any other event type is ignored.
     */
    override suspend fun onBindEvents() = viewModel.events.bindBy { event ->
        when (event) {
            is WidgetActivityViewModel.Event.JsInjectEvent -> {
                webView?.runJavascript(event.script)
            }
            is WidgetActivityViewModel.Event.NewWindowOpen -> {
                openInternalWindow(event.resultMsg)
            }
            is WidgetActivityViewModel.Event.OpenScanner -> {
                openScanner()
            }
            is WidgetActivityViewModel.Event.CloseWebView -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return from onCreate, so the setup below still runs; the let around
        // loadUrl keeps a null URL from being loaded.
        if (viewModel.widgetUrl.isNullOrEmpty()) {
            finish()
        }

        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT

        webView?.apply {
            enableCash(viewModel.cashEnabled)
            // Exposes this activity to page script as NativeAppInterface; only methods marked
            // @JavascriptInterface, here sendEvent, can be called from script.
            addJavascriptInterface(this@WidgetActivity, WEB_API_INTERFACE)
            this.webViewClient = WebViewClientImpl(viewModel)
            this.webChromeClient = WebChromeClientImpl(viewModel)
            viewModel.widgetUrl?.let {
                Logger.logD(this, "Web view opening url - $it");
                loadUrl(it)
            }
            this.addJavascriptInterface(JsObject(), "webview")
            // Download requests go to the view model instead of the WebView's default handling;
            // the content length is not passed on.
            this.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                Logger.logD(this, "File downloading request - $url")
                viewModel.downloadFile(DownloadRequestData(url, userAgent, contentDisposition, mimetype))
            }
        }

        // The third argument gives the PopupBridge client a URL scheme built from this app's
        // package name.
        PopupBridgeClient(this, webView, "ng.popup-bridge." + this.packageName).apply {
            setErrorListener {
                Logger.logE(this, it, "BrainTree error");
            }
        }.also {
            popupBridgeClient = it
            // Back steps through the WebView history first. It finishes the activity only when
            // there is no WebView or no earlier page.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val currentWebView = webView
                    if (currentWebView == null || !currentWebView.canGoBack()) {
                        finish()
                    } else {
                        webView?.goBack()
                    }
                }
            })

            // openScanner depends on this assignment, because reading the lateinit field before it
            // would throw.
            paymentClient = createPaymentsClient(this)
        }
    }

    override fun onDestroy() {
        // Vibration is cancelled and the script interface removed before the WebView is destroyed,
        // and the superclass runs last.
        viewModel.cancelVibration()
        webView?.removeJavascriptInterface(WEB_API_INTERFACE)
        webView?.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.logD(this, "Widget activity intent - $intent")
        // Replaces the stored intent, so later getIntent calls return this newest one.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()

        try {
            // Checks for a pending PopupBridge result every time the activity resumes. Exceptions
            // are only logged, so resuming continues.
            popupBridgeClient?.deliverPopupBridgeResult(this)
        } catch (ex: Exception) {
            Logger.logE(this, ex, "BrainTree error during result delivery")
        }
    }

    @JavascriptInterface
    override fun sendEvent(event: String) {
        viewModel.newJsEvent(event)
    }
}
