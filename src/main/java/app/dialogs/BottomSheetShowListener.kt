/*
 * When the dialog is shown, a pre-draw listener is added to the fragment's root view, with both
 * the fragment and the dialog handed to it, so it can act once layout is done.
 */
package app.dialogs

import android.content.DialogInterface
import com.va.lottery.feature.ticket_scanner.dialog.PreDrawWidthListener
import com.va.lottery.feature.ticket_scanner.dialog.PriroNiaBottomSheetFragment

class BottomSheetShowListener(
    private val fragment: PriroNiaBottomSheetFragment,
    private val dialog: BaseBottomSheetFragment.ThemedBottomSheetDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Wait for layout before the next draw
        fragment.binding.root.viewTreeObserver.addOnPreDrawListener(
            PreDrawWidthListener(fragment, dialog)
        )
    }
}
