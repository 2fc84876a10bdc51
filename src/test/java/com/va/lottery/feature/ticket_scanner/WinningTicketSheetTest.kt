package com.va.lottery.feature.ticket_scanner

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prironia.ToWinningTicketBottomSheetFragment
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment
import com.va.lottery.view.moneycounter.AmountViewHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The winning sheet counts the prize up to its amount; once the count has ended the sheet can be closed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WinningTicketSheetTest {

    @Test
    fun thePrizeCountsUpThenTheSheetCanBeClosed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = LoyaltyWinningTicketUiModel("$", 25.0, "", "150100012345678902", true, "", LoyaltyScanState.DEFAULT, "")
        val sheet = WinningTicketBottomSheetFragment().apply {
            arguments = ToWinningTicketBottomSheetFragment(false, model, null).arguments
        }
        sheet.show(activity.supportFragmentManager, "winning")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val digits = sheet.requireView().findViewById<RecyclerView>(R.id.digitsCounterList)
        assertEquals("25", (digits.findViewHolderForAdapterPosition(0) as AmountViewHolder).amountTextView.text.toString())
        assertTrue(sheet.isCancelable)
    }
}
