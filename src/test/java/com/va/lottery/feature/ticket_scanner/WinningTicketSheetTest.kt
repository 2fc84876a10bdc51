package com.va.lottery.feature.ticket_scanner

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import app.prironia.ToWinningTicketBottomSheetFragment
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment
import com.va.lottery.view.moneycounter.AmountViewHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The winning sheet counts the prize up to its amount; once the count has ended the sheet can be closed (Done), and a $1 prize's info button opens claim info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class WinningTicketSheetTest {

    @Test
    fun thePrizeCountsUpThenTheSheetCanBeClosed() {
        val sheet = showSheet(25.0, "150100012345678902")
        val digits = sheet.requireView().findViewById<RecyclerView>(R.id.digitsCounterList)
        assertEquals("25", (digits.findViewHolderForAdapterPosition(0) as AmountViewHolder).amountTextView.text.toString())
        assertTrue(sheet.isCancelable)
        fingerTap(sheet, R.id.buttonTop) // the "Done" label
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aPrizeWithCentsAfterAWholeOneShowsItsCents() {
        showSheet(25.0, "150100012345678902")
        val sheet = showSheet(2.5, "150100012345678904")
        val digits = sheet.requireView().findViewById<RecyclerView>(R.id.digitsCounterList)
        assertEquals("2.50", (digits.findViewHolderForAdapterPosition(0) as AmountViewHolder).amountTextView.text.toString())
    }

    @Test
    fun aOneDollarPrizesInfoButtonOpensClaimInfo() {
        val sheet = showSheet(1.0, "150100012345678903")
        // The app's graph, its screens only recorded.
        val nav = NavController(sheet.requireActivity()).apply {
            for (kind in listOf("fragment", "dialog")) {
                navigatorProvider.addNavigator(kind, object : Navigator<NavDestination>() { override fun createDestination() = NavDestination(kind) })
            }
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(sheet.requireDialog().window!!.decorView, nav)
        fingerTap(sheet, R.id.infoButton)
        assertEquals(R.id.claimInfoFragment, nav.currentDestination?.id)
    }

    /** The scanner's winning sheet for a [prize] on [barcode], shown over an activity, its count ended. */
    private fun showSheet(prize: Double, barcode: String): WinningTicketBottomSheetFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = LoyaltyWinningTicketUiModel("$", prize, "", barcode, true, "", LoyaltyScanState.DEFAULT, "")
        val sheet = WinningTicketBottomSheetFragment().apply {
            arguments = ToWinningTicketBottomSheetFragment(false, model, null).arguments
        }
        sheet.show(activity.supportFragmentManager, "winning")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return sheet
    }

    /** A finger's tap at the middle of the sheet's view [id], through the sheet's window. */
    private fun fingerTap(sheet: WinningTicketBottomSheetFragment, id: Int) {
        val view = sheet.requireView().findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        val window = sheet.requireDialog().window!!.decorView
        assertTrue("the view shows in the window", view.isShown && view.width > 0 && view.height > 0 && y < window.height)
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
