/*
 * Routes one-argument callbacks for many screens through a single Function1. kind picks the
 * branch, target is the receiver object that branch casts and acts on, and p1 is the callback
 * argument cast to the type the branch expects. Most branches forward to a fragment, view or state
 * helper and return Unit or that helper's result. Kind 12 runs a full query and returns a list,
 * and any unlisted kind writes a width into a float state. A target or argument of the wrong type
 * fails with a ClassCastException.
 */
package app.ui.actions

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.navigation.internal.j_2
import app.core.util.DatabaseUtils
import app.data.GameDao
import app.data.GameEntity
import app.db.sqlite.SqlDatabase
import kotlin.jvm.functions.Function1
import app.lottery.selection.AlertDialogModel
import ui.common.AmountUiModel
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.loyalty.tiers.TierItemsIndexedDefault2
import com.va.lottery.feature.loyalty.tiers.TierItemsIndexedDefault3
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.view.header.CommonHeaderView
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder
import java.util.Date
import navgraph.DestinationNode

class FragmentLambdaDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val _refName = p1 as Boolean; DrawGameDetailFragment.onGameNotFoundChanged(target as DrawGameDetailFragment, _refName) }
            1 -> {
                p1 as View
                val this_ = target as NumberPromptViewHolder
                // With a cursor position, the listener gets the view, the position one before it
                // (for example 5 becomes 4) and true; with a null position nothing is called.
                this_.cursorPosition?.let { nonNullCursorPosition -> this_.focusOnPromptListener.invoke(p1, nonNullCursorPosition - 1, true) }
                Unit
            }
            // The coordinates are ignored; each layout callback just requests focus.
            2 -> { p1 as LayoutCoordinates; (target as FocusRequester).requestFocus(); Unit }
            3 -> {
                p1 as LazyListScope
                val tiers = target as List<*>
                // Each tier becomes one lazy item, and the tier list is handed to both the
                // content-type and the item-content objects.
                p1.items(tiers.size, contentType = TierItemsIndexedDefault2(tiers),
                    itemContent = composableLambdaInstance(-1091073711, true, TierItemsIndexedDefault3(tiers)))
                Unit
            }
            4 -> { val alertDialogModel = p1 as AlertDialogModel; CreateZenvodexPhoneFragment.showErrorDialog(target as CreateZenvodexPhoneFragment, alertDialogModel) }
            5 -> { val amountUiModel = p1 as AmountUiModel; CreateZenvodexTabletFragment.applyPrizeAmount(target as CreateZenvodexTabletFragment, amountUiModel) }
            // Reward items always navigate with the MONTHLY_DRAW card type.
            6 -> { p1 as RewardItem
                (target as RewardsFragment).navigateToTransactionScreen(RedeemPointsCardType.MONTHLY_DRAW, p1)
                Unit
            }
            7 -> { val doubleValue = p1 as Double; SnapshotMutableDoubleStateImpl.a(target as SnapshotMutableDoubleStateImpl, doubleValue) }
            8 -> SnapshotStateSet.a(target as Collection<*>, p1 as Set<*>)
            9 -> AndroidViewBindingKt.c(target as Function1<View, Unit>, p1 as View)
            // Returns true when the destination's id is absent from the target's map m, and false
            // when it is present.
            10 -> { val it_ = p1 as DestinationNode; !(target as j_2).m.containsKey(it_.info.id) }
            11 -> { p1 as View; CommonHeaderView.onLoginTapped(target as CommonHeaderView, p1) }
            12 -> {
                val dao = target as GameDao
                val database = p1 as SqlDatabase
                // Rows come newest first because the query orders by timestamp descending.
                val sqlite = database.prepare("SELECT * FROM game_table ORDER BY timestamp DESC")
                try {
                    // Column indexes are resolved once before the loop, so a missing column throws
                    // before any row is read.
                    val gameID = DatabaseUtils.getColumnIndexOrThrow(sqlite, "gameID")
                    val gameName = DatabaseUtils.getColumnIndexOrThrow(sqlite, "game_name")
                    val giid = DatabaseUtils.getColumnIndexOrThrow(sqlite, "giid")
                    val timestamp = DatabaseUtils.getColumnIndexOrThrow(sqlite, "timestamp")
                    val list = ArrayList<GameEntity>()
                    while (sqlite.moveToNext()) {
                        val rowId = sqlite.getLong(gameID)
                        val name = sqlite.getString(gameName)
                        val giidValue = sqlite.getString(giid)
                        val time = sqlite.getLong(timestamp)
                        val dateConverter = dao.dateConverter
                        // Each row becomes one entity with its timestamp long wrapped in a Date;
                        // an empty table yields an empty list.
                        list.add(GameEntity(rowId, name, giidValue, Date(time)))
                    }
                    list
                } finally {
                    // The statement is closed whether the loop finishes or a read throws.
                    sqlite.close()
                }
            }
            else -> {
                // The float state receives the width as a float, for example an IntSize of 320 x
                // 48 stores 320.0.
                val intSize = p1 as IntSize
                (target as MutableFloatState).floatValue = intSize.width.toFloat()
                Unit
            }
        }
     }
}
