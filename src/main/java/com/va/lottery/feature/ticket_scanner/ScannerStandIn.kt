package com.va.lottery.feature.ticket_scanner

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView

/**
 * STAND-IN for the camera and barcode reader (a device): where no camera frames arrive, the value
 * of the system property "scanner.barcode", when set, is handed to the scanner's callback as if
 * the reader had decoded it. The property is cleared once read, so each value is scanned once.
 */
object ScannerStandIn {
    const val PROPERTY = "scanner.barcode"

    fun deliver(view: BarcodeView, callback: BarcodeCallback) {
        val value = System.getProperty(PROPERTY) ?: return
        System.clearProperty(PROPERTY)
        view.post { callback.barcodeResult(BarcodeResult(Result(value, null, null, BarcodeFormat.PDF_417), null)) }
    }
}
