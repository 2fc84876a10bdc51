/*
 * A no-argument callback that runs one of four actions chosen by kind, casting tag and item to the
 * types that action needs; a mismatched pair throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.more.MoreMenuItem
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel
import navigation.openDestination
import melsatro.RedeemPointsTransactionContentState

// One callback class for several actions, picked by kind.
class ActionCallback(private val kind: Int, private val tag: Any?, private val item: Any?) :
    () -> Any?
{
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (kind) {
        // Logs the tapped link with item as its text, then opens the MyAccount destination and
        // returns Unit.
        0 -> {
            (tag as LotteryTopAppBarViewModel).logLinkTappedEvent((item as String))
            openDestination("MyAccount", null, null, 14)
            Unit
        }

        1 -> {
            // Builds a fresh MoreMenuItem from the resource item's title, icon and link flag,
            // hands it to the tag callback and returns that callback's result.
            val resourceMenuItem = (item as MoreMenuItem).resourceMenuItem
            (tag as (MoreMenuItem) -> Unit)(
                MoreMenuItem(
                    title = resourceMenuItem.titleRes,
                    iconRes = resourceMenuItem.iconRes,
                    isExternalLink = resourceMenuItem.isExternalLink,
                    resourceMenuItem = resourceMenuItem)
            )
        }

        // Sets the flag to true before redeeming the state's own reward item.
        2 -> {
            (item as MutableState<Boolean>).value = true
            val state = tag as RedeemPointsTransactionContentState
            state.redeemRewardItem(state.rewardItem)
            Unit
        }

        else -> PriroNiaFragment.handleScannerMode(
            tag as PriroNiaFragment,
            item as PriroNiaFragment.ScannerMode
        )
    }
}
