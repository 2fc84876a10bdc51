/*
 * Dispatches many small callbacks through a single (Any?) -> Any? class: kind picks the branch,
 * target is the object the branch acts on, and p1 is the callback's argument. Each branch casts
 * both to the types it expects and throws ClassCastException on a mismatch. Branches that delegate
 * return the delegate's result; all others return Unit.
 */
package app.composables

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavDeepLink
import androidx.sqlite.SQLiteConnection
import app.analytics.logEvent
import app.games.filter.FilterAdapter
import app.navigation.navigateSafe
import app.prironia.WinningTicketBottomSheetFragmentDirections
import coil.compose.AsyncImagePainter
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment

@Suppress("UNCHECKED_CAST")
class DashboardActionHandler(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Sets the Boolean flag to true when image loading fails.
                p1 as AsyncImagePainter.State.Error
                (target as MutableState<Boolean>).value = true
            }
            1 -> {
                p1 as View
                // On click, re-applies the adapter's current categories and selected options
                // unchanged.
                val adapter = target as FilterAdapter
                adapter.onFilterApplied(
                    adapter.categories,
                    adapter.selectedOptions
                )
            }
            2 -> {
                // true shows the loading overlay; false hides it and removes it from layout with
                // GONE.
                val isLoading = p1 as Boolean
                (target as PrintNPlayGameDetailFragment).binding.loadingOverlay.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
            3 -> {
                // Kinds 3 to 6 forward the argument to a function on the target's class and return
                // its result.
                return ScratcherGameDetailFragment.onGameNotFound(target as ScratcherGameDetailFragment, p1 as Boolean)
            }
            4 -> {
                return VSportsGameDetailFragment.onPlayClicked(target as VSportsGameDetailFragment, p1 as View)
            }
            5 -> {
                return CreateZenvodexPhoneFragment.applyBetTypes(
                    target as CreateZenvodexPhoneFragment,
                    p1 as List<Pair<Int, String>>
                )
            }
            6 -> {
                return CreateZenvodexTabletFragment.applyDrawTimes(
                    target as CreateZenvodexTabletFragment,
                    p1 as List<Pair<Int, String>>
                )
            }
            7 -> {
                val index = p1 as Int
                val fragment = target as RewardsFragment
                // The state is written only when the index changes, so selecting the same index
                // again causes no write.
                if (fragment.selectedIndex.intValue != index) {
                    fragment.selectedIndex.intValue = index
                }
            }
            8 -> {
                val key = p1 as String
                // True only when key is not one of the deep link's {argument} names.
                val uriPattern = (target as NavDeepLink).uriPattern ?: ""
                return Regex("\\{(.+?)\\}").findAll(uriPattern).none { it.groupValues[1] == key }
            }
            9 -> {
                // The transaction body runs on the given connection.
                p1 as SQLiteConnection
                // The connection is only type-checked; the body is called with no arguments and
                // its result is returned.
                return (target as () -> Any?).invoke()
            }
            10 -> {
                p1 as View
                val fragment = target as WinningTicketBottomSheetFragment
                val winningTicket = fragment.args.ticket
                // A non-claimable ticket opens the ticket card. A claimable ticket, or no ticket
                // at all, logs the rtc event instead, with an empty barcode and amount when there
                // is no ticket.
                if (winningTicket != null && !winningTicket.isClaimable) {
                    val directions = WinningTicketBottomSheetFragmentDirections.actionToTicketCard()
                    fragment.findNavController().navigateSafe(directions)
                } else {
                    val barcode = fragment.args.ticket?.barcodeString ?: ""
                    // An empty amount text falls back to the numeric prize amount
                    val amount = fragment.args.ticket?.amountArrayString?.let {
                        if (it.isEmpty()) fragment.args.ticket?.prizeAmount.toString() else it
                    } ?: ""
                    val customData = mapOf(
                        "rtcbarcode" to barcode,
                        "rtcamount" to amount,
                        "AFI" to "125"
                    )
                    logEvent("rtc", customData)
                }
            }
            // A null text is sent as an empty search term.
            11 -> {
                (target as WinningNumbersSearchFragment).viewModel.setSearchTerm((p1 as CharSequence?) ?: "")
            }
            else -> {
                // Any other kind sets accessibility semantics: the button role always, and a
                // content description only when target is a non-null string.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                (target as String?)?.let { receiver.contentDescription = it }
            }
        }
        return Unit
    }
}
