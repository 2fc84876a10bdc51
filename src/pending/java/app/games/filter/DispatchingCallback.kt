/*
 * Routes one argument to one of eleven actions chosen by tag: tags 0 to 9 each cast the target and
 * argument to fixed types, and any other tag handles a winning-ticket sheet. Tags 0, 1, 5 and 6
 * and the fallback return Unit. Tags 2, 3, 4, 7 and 9 return whatever the delegated call returns.
 * Tag 8 returns the rows read through a database connection. The target is fixed per instance, so
 * a tag that does not match the target's or argument's type fails with ClassCastException.
 */
package app.games.filter

import androidx.compose.runtime.MutableLongState
import androidx.navigation.fragment.NavHostFragment
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.va.lottery.feature.login.BiometricResult
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.more.GamingControlsFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.feature.ticket_scanner.WinningTicketUiModel
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment
import com.va.lottery.view.header.CommonHeaderView
import app.dialogs.RequestFactory
import earnpoints.EarnPointsAction
import app.helpers.SafeNavigation
import java.util.Date
import npi.openWidget2
import app.zenvodex.ZenvodexEntity

// One-argument callback; [tag] selects which action runs against [target].
class DispatchingCallback(val target: Any, val tag: Int) : Function1<Any?, Any?> {
    public override fun invoke(p0: Any?): Any? {
        return when (tag) {
            0 -> {
                val adapter = target as FilterAdapter
                // Each selected category contributes only its first option, so selected categories
                // [A, B] and [C] give {A, C}; a selected category with no options makes first()
                // throw NoSuchElementException.
                val selectedCategories = adapter.categories.filter { it.isSelected }.map { cat ->
                    cat.options.first()
                }
                // The old selection is replaced outright rather than merged.
                adapter.selectedOptions = selectedCategories.toHashSet()

                // Filtered games are recomputed before notifyDataSetChanged so the redraw reads
                // the new data, and onApply runs only after both.
                adapter.updateFilteredGames()
                adapter.notifyDataSetChanged()
                adapter.onApply()
                Unit
            }
            1 -> {
                val result = p0 as BiometricResult

                val fragment = target as LoginFragment
                fragment.viewModel.onBiometricsPromptForDecryption(result)
                Unit
            }
            2 -> {
                // A null value is allowed and passed on unchanged.
                val enrolled = p0 as Boolean?

                val fragment = target as GamingControlsFragment
                GamingControlsFragment.betLimitsLoginCallback(fragment, enrolled)
            }
            3 -> {
                val drawTimes = p0 as List<String>

                val fragment = target as CreateZenvodexPhoneFragment
                CreateZenvodexPhoneFragment.applyDrawTimes(fragment, drawTimes)
            }
            4 -> {
                // The argument is ignored; the wrapped no-argument callback runs instead.
                val callback = target as () -> Any?

                callback.invoke()
            }
            5 -> {
                val action = p0 as EarnPointsAction

                val onAction = target as (EarnPointsAction) -> Unit
                onAction.invoke(action)
                Unit
            }
            6 -> {
                // The cast is to non-null Long, so a null argument throws instead of clearing the
                // state.
                val groupId = p0 as Long

                val getState = target as MutableLongState
                // Writing longValue updates Compose state, so readers of it recompose.
                getState.longValue = groupId
                Unit
            }
            7 -> {
                val isLoggedIn = p0 as Boolean?

                val headerView = target as CommonHeaderView
                CommonHeaderView.onLoginStateChanged(headerView, isLoggedIn)
            }
            8 -> {
                val db = p0 as SQLiteConnection

                // Rows come back newest first by timestamp.
                val _sql = "SELECT * FROM zenvodex_table ORDER BY timestamp DESC"
                val _stmt = db.prepare(_sql)
                return try {
                    // Column indexes are looked up once before the loop; a missing column throws
                    // here, and the finally block still closes the statement.
                    val _cursorIndexOfZenvodexId =
                        getColumnIndexOrThrow(_stmt, "zenvodex_id")
                    val _cursorIndexOfZenvodexString =
                        getColumnIndexOrThrow(_stmt, "zenvodex_string")
                    val _cursorIndexOfGameName =
                        getColumnIndexOrThrow(_stmt, "game_name")
                    val _cursorIndexOfTimestamp =
                        getColumnIndexOrThrow(_stmt, "timestamp")
                    val _result = mutableListOf<ZenvodexEntity>()
                    // step() advances one row per call and returns false past the last row, so an
                    // empty table yields an empty list.
                    while (_stmt.step()) {
                        val _item: ZenvodexEntity
                        val _tmpZenvodexId: Long
                        _tmpZenvodexId = _stmt.getLong(_cursorIndexOfZenvodexId)
                        val _tmpZenvodexString: String
                        _tmpZenvodexString = _stmt.getText(_cursorIndexOfZenvodexString)
                        val _tmpGameName: String
                        _tmpGameName = _stmt.getText(_cursorIndexOfGameName)
                        val _tmpTimestamp: Date
                        val _tmp: Long
                        // The timestamp is stored as a Long and wrapped in Date, which reads it as
                        // milliseconds since the epoch.
                        _tmp = _stmt.getLong(_cursorIndexOfTimestamp)
                        _tmpTimestamp = Date(_tmp)
                        _item = ZenvodexEntity(
                            _tmpZenvodexId,
                            _tmpZenvodexString,
                            _tmpGameName,
                            _tmpTimestamp
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                val isLoggedIn = p0 as Boolean?

                val fragment = target as PriroNiaFragment
                PriroNiaFragment.handleLoginState(fragment, isLoggedIn)
            }
            else -> {
                // Reached by any tag other than 0 to 9.
                val fragment = target as WinningTicketBottomSheetFragment
                val ticket: WinningTicketUiModel? = fragment.navArgs.winningTicket
                // A missing ticket also takes the widget path, sending an empty barcode and
                // amount.
                if (ticket == null || ticket.isClaimable) {
                    val barcode = ticket?.barcodeString ?: ""
                    // An empty amount string falls back to the numeric prize amount.
                    var amount = ticket?.amountArrayString
                    if (amount != null && amount.isEmpty()) {
                        // The ticket is non-null here because amount was non-null; a null
                        // amountArrayString skips this branch and becomes "" below.
                        amount = ticket?.prizeAmount.toString()
                    }
                    val amountStr = amount ?: ""

                    val widgetParams =
                        hashMapOf(
                            "rtcbarcode" to barcode,
                            "rtcamount" to amountStr,
                            "AFI" to "125"
                        )
                    openWidget2("rtc", gameProperties = widgetParams)
                } else {
                    // Tickets that exist but are not claimable instead navigate to the action from
                    // RequestFactory through the fragment's NavController.
                    val action = RequestFactory.createAction()
                    SafeNavigation.navigateSafely(
                        NavHostFragment.findNavController(fragment),
                        action
                    )
                }
                Unit
            }
        }
    }
}
