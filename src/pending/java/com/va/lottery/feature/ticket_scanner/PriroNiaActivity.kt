/*
 * Runs a camera barcode-scanning screen that sends each decoded barcode, together with the chosen
 * scanner mode, to PriroNiaViewModel and shows what comes back. onCreate reads the mode from the
 * launching intent, binds the views, starts continuous decoding and observes the view model's
 * LiveData streams. Each stream result becomes either the full-screen error view or a dialog whose
 * listener gets this activity and the mode. onStart checks the camera permission and asks for it
 * when needed. Both onStart and onRequestPermissionsResult call updateCameraPermissionUi to switch
 * between the scanner overlay and the access-denied panel. onResume and onPause resume and pause
 * the BarcodeView, and onResume reports to analytics whichever panel is showing.
 */
package com.va.lottery.feature.ticket_scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toolbar
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManager
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.va.lottery.R
import com.va.lottery.view.errors.ErrorView
import com.va.lottery.analytics.AnalyticsScreen
import analytics.Analytics
import base.BaseActivity
import dialogs.LosingTicketDialog
import dialogs.WinningTicketDialog
import com.va.lottery.view.errors.ErrorViewType
import extensions.onClick
import rating.AppRatingHelper
import uimodel.DialogUiModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PriroNiaActivity : BaseActivity() {

    /**
     * Passed in as the Serializable extra "args_scanner_mode". The chosen value goes with every
     * scan into viewModel.onBarcodeScanned and into every dialog listener, so the view model and
     * the listeners can act differently per mode.
     */
    enum class ScannerMode {
        TICKET_VALIDATION_MODE,
        PROMOS_ENTERING_MODE
    }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var reviewManager: ReviewManager
    @Inject lateinit var appRatingHelper: AppRatingHelper

    /**
     * Created lazily by viewModels() and scoped to this activity, so its LiveData values outlive
     * configuration changes and are delivered again to the new observers.
     */
    private val viewModel: PriroNiaViewModel by viewModels()

    private lateinit var barcodeView: BarcodeView
    private lateinit var scannerOverlay: ScannerOverlayView
    private lateinit var frozenScanImage: ImageView
    private lateinit var flashButton: ImageView
    private lateinit var permissionsDeniedContainer: ViewGroup
    private lateinit var toolbarBg: View
    private lateinit var scannerHint: View
    private lateinit var errorView: ErrorView

    var startTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(R.layout.activity_ticket_scanner)

        // From API 33 the typed lookup is used; on either path a missing extra falls back to
        // TICKET_VALIDATION_MODE.
        val scannerMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("args_scanner_mode", ScannerMode::class.java)
                ?: ScannerMode.TICKET_VALIDATION_MODE
        } else {
            // The untyped lookup returns a Serializable, so it is cast to a nullable ScannerMode;
            // a missing extra then reaches the elvis default instead of failing the cast.
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("args_scanner_mode") as ScannerMode?
                ?: ScannerMode.TICKET_VALIDATION_MODE
        }

        barcodeView = findViewById(R.id.barcode_view)
        scannerOverlay = findViewById(R.id.scan_overlay_view)
        frozenScanImage = findViewById(R.id.frozen_scan_image)
        permissionsDeniedContainer = findViewById(R.id.permissions_denied_container)
        toolbarBg = findViewById(R.id.toolbar_bg_gradient)
        scannerHint = findViewById(R.id.ticket_scanner_hint)
        errorView = findViewById(R.id.error_screen)

        // Decoding is started here, before onStart has checked the permission. The error view's
        // button restarts the scanner in the same mode, which also hides the error view and the
        // frozen image again.
        startScanner(scannerMode)
        errorView.setOnErrorButtonClickedListener(buttonLambda = {
            startScanner(scannerMode)
        })

        // Null states are ignored. Connection, generic and other errors cover the screen with the
        // error view; promos and ticket errors open a dialog that the user dismisses.
        viewModel.ticketState.observe(this) { errorState ->
            if (errorState != null) {
                when (errorState) {
                    is PriroNiaState.PromosError ->
                        showTicketDialog(
                            uiModel =
                                DialogUiModel(
                                    headerText = getString(R.string.scanner_promos_error_header),
                                    bodyText = errorState.message,
                                    buttonText = getString(R.string.okay_error_button_text),
                                ),
                            scannerMode = scannerMode
                        )
                    is PriroNiaState.ConnectionError -> {
                        errorView.setErrorType(ErrorViewType.CONNECTION_ERROR_TICKET_SCANNING)
                        errorView.visibility = View.VISIBLE
                    }
                    // GenericError is matched as a single object, while OtherError is matched by
                    // type; both show the same generic error view.
                    PriroNiaState.GenericError,
                    is PriroNiaState.OtherError -> {
                        errorView.setErrorType(ErrorViewType.GENERIC_ERROR_TICKET_SCANNING)
                        errorView.visibility = View.VISIBLE
                    }
                    is PriroNiaState.TicketError -> {

                        val ticketState = errorState as PriroNiaState.TicketError
                        // A ticket error without its own title falls back to the default error
                        // header string.
                        val header = ticketState.title ?: getString(R.string.scanner_ticket_error_header)
                        val body = ticketState.message
                        // isPaidByYou is nullable. Only an explicit true selects the account
                        // button text and sets the flag passed to the dialog listener; false or
                        // null gives the plain OK button.
                        val userHasNotLinkedTicketError = ticketState.isPaidByYou == true
                        val buttonText =
                                if (userHasNotLinkedTicketError) {
                                    getString(R.string.account_button_text)
                                } else {
                                    getString(R.string.okay_error_button_text)
                                }
                        showTicketDialog(
                            uiModel =
                            DialogUiModel(
                                headerText = header,
                                bodyText = body,
                                buttonText = buttonText,
                            ),
                            scannerMode = scannerMode,
                            userHasNotLinkedTicketError = ticketState.isPaidByYou == true
                        )
                    }
                    else ->
                        showTicketDialog(
                            uiModel =
                                DialogUiModel(
                                    headerText = getString(R.string.scanner_promos_error_header),
                                    bodyText = getString(R.string.scanner_promos_error_body),
                                    buttonText = getString(R.string.okay_error_button_text),
                                ),
                            scannerMode = scannerMode
                        )
                }
            }
        }

        // The loading flag is passed straight to the overlay, which shows or hides its own loading
        // state.
        viewModel.loading.observe(this) { isLoading -> scannerOverlay.setLoading(isLoading) }
        // The winning model is parcelled under the key "ui_model", a different key from the one
        // the dialog in showTicketDialog uses. The listener receives this activity and the mode.
        viewModel.winningTicket.observe(this) { winningTicketUiModel ->
            if (winningTicketUiModel != null) {
                val dialog = WinningTicketDialog()
                val bundle = Bundle()
                bundle.putParcelable(
                    "ui_model",
                    winningTicketUiModel,
                )
                dialog.arguments = bundle
                dialog.listener = WinningTicketDialogListener(this, scannerMode)
                dialog.show(supportFragmentManager, "WINNING_Ticket")
            }
        }

        // A false value is ignored, so only true opens the losing dialog, flagged with
        // isLosingTicket.
        viewModel.losingTicket.observe(this) { losingTicket ->
            if (losingTicket) {
                showTicketDialog(
                    uiModel =
                    DialogUiModel(
                        headerText = getString(R.string.losing_ticket_header),
                        bodyText = getString(R.string.losing_ticket_message),
                        buttonText = getString(R.string.losing_ticket_button_text),
                    ),
                    scannerMode = scannerMode,
                    isLosingTicket = true,
                )
            }
        }

        // The body fills the format string with viewModel.promoInfo?.name; when promoInfo is null,
        // null is passed to the format. validTicketAwarded marks this dialog for the listener.
        viewModel.promosEntered.observe(this) { promosEntered ->
            if (promosEntered) {
                showTicketDialog(
                    uiModel =
                    DialogUiModel(
                        headerText = getString(R.string.scanner_promos_entered_header),
                        bodyText =
                        String.format(
                            getString(R.string.scanner_promos_entered_body),
                            viewModel.promoInfo?.name,
                        ),
                        buttonText = getString(R.string.scanner_promos_entered_button_text),
                        iconDrawableRes = R.drawable.ic_ticket_scan,
                    ),
                    scannerMode = scannerMode,
                    validTicketAwarded = true,
                )
            }
        }

        // Gives the toolbar top padding equal to the system-bar inset, so it clears the status bar
        // in full-screen layout. For example, a 24px status bar gives 24px of padding. The insets
        // are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<Toolbar>(R.id.ticket_scanner_toolbar)) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        findViewById<ImageView>(R.id.ticket_scanner_close_button)
            .setOnClickListener { finish() } // Close

        // The button's selected state stands for the torch state: when unselected, a tap turns the
        // torch on and marks the button selected, and the next tap reverses both. The lambda reads
        // flashButton only when tapped, which is after this assignment has finished.
        flashButton =
            findViewById<ImageView>(R.id.flash_button).apply {
                setOnClickListener {
                    val isFlashing = flashButton.isSelected

                    barcodeView.setTorch(!isFlashing)
                    flashButton.isSelected = !isFlashing
                }
            }

        // Opens this app's system settings page so a user who denied the camera can grant it
        // there. onStart checks the permission again when the user comes back.
        findViewById<View>(R.id.enable_camera_access_button).onClick {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.setData(uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // Only PDF417 and ITF barcodes are decoded.
        val formats =
            arrayListOf(
                com.google.zxing.BarcodeFormat.PDF_417,
                com.google.zxing.BarcodeFormat.ITF,
            )

        // The ALLOWED_LENGTHS hint limits ITF results to 20, 27 or 28 digits, so ITF codes of
        // other lengths are not reported. Decoded text is read as UTF-8.
        barcodeView.setDecoderFactory(
            DefaultDecoderFactory(
                formats,
                mutableMapOf(
                    DecodeHintType.ALLOWED_LENGTHS to intArrayOf(20, 27, 28),
                ),
                "utf-8",
                0,
            )
        )
    }

    /**
     * Every non-winning result, whether an error, a losing ticket or entered promos, uses
     * LosingTicketDialog with the model under "args_ui_model". The three flags, false by default,
     * tell the listener which case it is handling.
     */
    private fun showTicketDialog(
        uiModel: DialogUiModel,
        scannerMode: ScannerMode,
        validTicketAwarded: Boolean = false,
        isLosingTicket: Boolean = false,
        userHasNotLinkedTicketError: Boolean = false,
    ) {
        val dialog = LosingTicketDialog()
        val bundle = Bundle()
        bundle.putParcelable("args_ui_model", uiModel)
        dialog.arguments = bundle
        dialog.listener =
            LosingTicketDialogListener(
                validTicketAwarded,
                this,
                userHasNotLinkedTicketError,
                isLosingTicket,
                scannerMode,
            )
        dialog.show(supportFragmentManager, "Losing_Ticket")
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the activity is not in the foreground; onResume starts it again.
        barcodeView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made in onStart with code 4580 is handled here. An empty result, as
        // from a cancelled request, counts as denied.
        if (requestCode == 4580) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateCameraPermissionUi(true)
            } else {
                updateCameraPermissionUi(false)
            }
        }
    }

    /**
     * Because onStart runs before onResume, the visibility of the denied panel already reflects
     * the permission check when the screen is tracked. The scan funnel event, step 1, is sent only
     * when the camera view is showing.
     */
    override fun onResume() {
        super.onResume()
        barcodeView.resume()

        if (permissionsDeniedContainer.isVisible) {
            analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_ACCESS_DENIED)
        } else {
            analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_CAMERA)
            viewModel.analytics.trackEvent(
                "scan_ticket",
                mapOf(
                    "funnel" to "scan ticket",
                    "funnel_step" to "1",
                    "funnel_step_name" to "load ticket scanner",
                ),
            )
        }
    }

    /**
     * Runs on every return to the foreground, so a permission granted in settings takes effect
     * here. When a rationale should be shown, the denied panel appears without asking; otherwise
     * the system dialog is requested and its answer arrives in onRequestPermissionsResult.
     */
    override fun onStart() {
        super.onStart()

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                updateCameraPermissionUi(false)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    4580,
                )
            }
        } else {
            updateCameraPermissionUi(true)
        }
    }

    /**
     * Hides any error view and frozen frame, then decodes continuously. Each result's text is
     * forwarded with the mode for as long as decoding stays active.
     */
    private fun startScanner(mode: ScannerMode) {

        lifecycleScope.launch {
            errorView.isGone = true
            frozenScanImage.isGone = true

            val callback = BarcodeCallback { result ->
                viewModel.onBarcodeScanned(result.text, mode)
            }

            barcodeView.decodeContinuous(callback)
        }
    }

    /**
     * Switches only the overlay, the denied panel, the flash button and the toolbar gradient; the
     * BarcodeView itself keeps whatever state onResume or onPause gave it.
     */
    private fun updateCameraPermissionUi(hasPermission: Boolean) {
        if (hasPermission) {
            scannerOverlay.isVisible = true
            permissionsDeniedContainer.isGone = true
            flashButton.isVisible = true
            toolbarBg.isVisible = true
        } else {
            scannerOverlay.isGone = true
            permissionsDeniedContainer.isVisible = true
            flashButton.isGone = true
            toolbarBg.isGone = true
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
