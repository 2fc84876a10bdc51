package com.va.lottery.feature.ticket_scanner

import analytics.Analytics
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import app.prironia.ToPriroNiaBottomSheetFragment
import app.prironia.ToWinningTicketBottomSheetFragment
import app.util.random.DataStore
import com.google.android.play.core.review.ReviewManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.feature.promos.PriroNiaErrorUiModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The ticket scanner: checks a ticket (TICKET_VALIDATION_MODE) or enters it into the promotion it
 * was opened with (PROMOS_ENTERING_MODE). Results open the winning-ticket or message bottom sheet;
 * scanning resumes when a sheet is dismissed.
 */
class PriroNiaFragment : PriroNiaFragmentBase() {

    enum class ScannerMode {
        TICKET_VALIDATION_MODE,
        PROMOS_ENTERING_MODE
    }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var reviewManager: ReviewManager
    @Inject lateinit var datastore: DataStore

    val viewModel: PriroNiaViewModel by viewModels()

    private lateinit var barcodeView: BarcodeView
    private lateinit var scannerOverlay: ScannerOverlayView
    private lateinit var permissionsDeniedContainer: View
    private lateinit var flashButton: ImageView
    private lateinit var toolbarBg: View

    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            updateCameraPermissionUi(granted)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_ticket_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mode = PriroNiaFragmentArgs.fromBundle(requireArguments()).scannerMode

        barcodeView = view.findViewById(R.id.barcode_view)
        scannerOverlay = view.findViewById(R.id.scan_overlay_view)
        permissionsDeniedContainer = view.findViewById(R.id.permissions_denied_container)
        toolbarBg = view.findViewById(R.id.toolbar_bg_gradient)
        flashButton = view.findViewById(R.id.flash_button)
        flashButton.setOnClickListener { onViewEvent(this, it) }
        view.findViewById<View>(R.id.ticket_scanner_close_button).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.enable_camera_access_button).setOnClickListener { onViewClicked(this, it) }

        barcodeView.setDecoderFactory(
            DefaultDecoderFactory(
                listOf(BarcodeFormat.PDF_417, BarcodeFormat.ITF),
                mapOf(DecodeHintType.ALLOWED_LENGTHS to intArrayOf(20, 27, 28)),
                "utf-8",
                0,
            )
        )

        // A sheet's dismissal hands the camera back to the scanner.
        parentFragmentManager.setFragmentResultListener("ticket_bottom_sheet_result", viewLifecycleOwner) { _, _ ->
            viewModel.clearErrorState()
            onScannerModeSelected(this, mode)
        }
        parentFragmentManager.setFragmentResultListener("winning_ticket_result", viewLifecycleOwner) { _, _ ->
            startScanner(mode)
        }

        viewModel.loading.observe(viewLifecycleOwner) { scannerOverlay.setLoading(it == true) }
        viewModel.winningTicketEvent.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                findNavController().navigateSafely(
                    ToWinningTicketBottomSheetFragment(viewModel.isPointsEarnedMtdLimitReached.value, null, model)
                )
            }
        }
        viewModel.loyaltyWinningTicketEvent.observe(viewLifecycleOwner) { model ->
            if (model != null) handleLoyaltyWinningTicket(this, mode, model)
        }
        viewModel.loyaltyNonWinningTicketEvent.observe(viewLifecycleOwner) { model ->
            if (model != null && model.errorMessage.isNotEmpty()) {
                // A ticket the server could not check: its own title and message.
                openDialog(
                    PriroNiaErrorUiModel(
                        model.errorTitle.ifEmpty { getString(R.string.ticket_scanner_validation_error_title) },
                        model.errorMessage,
                        getString(R.string.dialog_ok_button_text),
                        null
                    ),
                    mode
                )
            } else if (model != null) {
                val body = if (model.loyaltyState == LoyaltyScanState.BEING_AWARDED) {
                    getString(R.string.losing_ticket_message) + "\n" + model.loyaltyAmount
                } else {
                    getString(R.string.losing_ticket_message)
                }
                openDialog(
                    PriroNiaErrorUiModel(
                        getString(R.string.losing_ticket_header),
                        body,
                        getString(R.string.losing_ticket_button_text),
                        null
                    ),
                    mode
                )
            }
        }
        viewModel.losingTicketEvent.observe(viewLifecycleOwner) { losing ->
            if (losing == true) {
                openDialog(
                    PriroNiaErrorUiModel(
                        getString(R.string.losing_ticket_header),
                        getString(R.string.losing_ticket_message),
                        getString(R.string.losing_ticket_button_text),
                        null
                    ),
                    mode
                )
            }
        }
        viewModel.promoEnteredEvent.observe(viewLifecycleOwner) { entered ->
            if (entered == true) {
                openDialog(
                    PriroNiaErrorUiModel(
                        getString(R.string.scanner_promos_entered_header),
                        String.format(getString(R.string.scanner_promos_entered_body), viewModel.promo?.name),
                        getString(R.string.scanner_promos_entered_button_text),
                        R.drawable.ic_ticket_scan
                    ),
                    mode
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvent.collect(ScanResultCollector(this@PriroNiaFragment, mode))
        }

        startScanner(mode)
    }

    override fun onStart() {
        super.onStart()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            updateCameraPermissionUi(true)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            updateCameraPermissionUi(false)
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
        if (permissionsDeniedContainer.isVisible) {
            analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_ACCESS_DENIED)
        } else {
            analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_CAMERA)
            viewModel.sendScannerStartAnalytics()
        }
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }

    /** Decodes one barcode, then hands it to the view model in the screen's mode. */
    internal fun startScanner(mode: ScannerMode) {
        val callback = BarcodeCallback { result ->
            barcodeView.stopDecoding()
            when (mode) {
                ScannerMode.TICKET_VALIDATION_MODE -> viewModel.validateBarcodeWithLoyalty(result.text)
                ScannerMode.PROMOS_ENTERING_MODE -> viewModel.enterPromo(result.text)
            }
        }
        barcodeView.decodeSingle(callback)
        ScannerStandIn.deliver(barcodeView, callback)
    }

    /** Opens the message bottom sheet; a paid-by-you ticket sends the player to the login first. */
    fun openDialog(uiModel: PriroNiaErrorUiModel, mode: ScannerMode, isPaidByYou: Boolean = false) {
        if (isPaidByYou && !datastore.isLoggedIn()) {
            loginResultListener { handleLoginState(this, true) }
            return
        }
        findNavController().navigateSafely(ToPriroNiaBottomSheetFragment(uiModel))
    }

    private fun updateCameraPermissionUi(hasPermission: Boolean) {
        scannerOverlay.isVisible = hasPermission
        permissionsDeniedContainer.isGone = hasPermission
        flashButton.isVisible = hasPermission
        toolbarBg.isVisible = hasPermission
    }

    companion object {
        /** Shows the winning sheet with the loyalty points the scan earned. */
        @JvmStatic
        fun handleLoyaltyWinningTicket(fragment: PriroNiaFragment, mode: ScannerMode, model: LoyaltyWinningTicketUiModel) {
            fragment.findNavController().navigateSafely(
                ToWinningTicketBottomSheetFragment(fragment.viewModel.isPointsEarnedMtdLimitReached.value, model, null)
            )
        }

        /** The flash button: the button's selected state is the torch state. */
        @JvmStatic
        fun onViewEvent(fragment: PriroNiaFragment, view: View) {
            val isFlashing = fragment.flashButton.isSelected
            fragment.barcodeView.setTorch(!isFlashing)
            fragment.flashButton.isSelected = !isFlashing
        }

        /** "Enable camera access": the app's settings page, in its own task. */
        @JvmStatic
        fun onViewClicked(fragment: PriroNiaFragment, view: View) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }

        /** Retry: scanning starts again in the screen's mode. */
        @JvmStatic
        fun onScannerModeSelected(fragment: PriroNiaFragment, mode: ScannerMode) {
            fragment.startScanner(mode)
        }

        /** After the login the pending error is cleared. */
        @JvmStatic
        fun handleLoginState(fragment: PriroNiaFragment, isLoggedIn: Boolean?) {
            if (isLoggedIn == true) fragment.viewModel.clearErrorState()
        }
    }
}
