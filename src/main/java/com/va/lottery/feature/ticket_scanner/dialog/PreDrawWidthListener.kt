/*
 * Fixes the bottom sheet's width once, just before its first draw, so that it is inset from both
 * screen edges.
 */
package com.va.lottery.feature.ticket_scanner.dialog

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.va.lottery.R
import app.dialogs.BaseBottomSheetFragment

public class PreDrawWidthListener(
    private val fragment: PriroNiaBottomSheetFragment,
    private val dialog: BaseBottomSheetFragment.ThemedBottomSheetDialog,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregisters itself first so that the resizing runs only once and not on every later
        // draw.
        fragment.binding.root.viewTreeObserver.removeOnPreDrawListener(this)
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val layoutParams = bottomSheet.layoutParams
        // Screen width minus the padding on both sides, for example 1080 - 2 × 24 = 1032 pixels.
        layoutParams.width = fragment.resources.displayMetrics.widthPixels -
                this.fragment.resources.getDimensionPixelSize(R.dimen.ticket_scanner_coordinator_padding) * 2
        bottomSheet.layoutParams = layoutParams
        // Returning false cancels this draw pass, so the sheet is drawn at its new width.
        return false
    }
}
