/*
 * When showWinningTicket is called, the info button and, if it exists, the button are made
 * visible, and the banner background is shown only for a claimable loyalty model.
 */
package app.dialogs

import android.view.View
import callbacks.WinningTicketActionListener
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment

class WinningTicketVisibilityListener(
    private val fragment: WinningTicketBottomSheetFragment
) : WinningTicketActionListener {
    override fun showWinningTicket() {
        fragment.binding.infoButton.setVisibility(View.VISIBLE)
        fragment.binding.button?.setVisibility(View.VISIBLE)
        val loyalty = fragment.navArgs.loyaltyUiModel
        if (loyalty != null && loyalty.isClaimable) {
            fragment.binding.bannerBg?.setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE keeps the banner's space in the layout, unlike GONE.
            fragment.binding.bannerBg?.setVisibility(View.INVISIBLE)
        }
    }
}
