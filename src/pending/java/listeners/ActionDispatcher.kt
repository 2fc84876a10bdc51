/*
 * Routes a single callback argument to one of eight actions, chosen by the kind passed at
 * construction, and casts both target and argument to the types that action needs. Kinds 0, 2 and
 * 5 forward to static handlers on fragments and a header view. Kinds 1, 3 and 4 write Compose
 * state, and kind 6 builds a tab label string. Any other kind pushes a search results model into a
 * fragment's adapter and views.
 */
package listeners

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1
import coil.compose.AsyncImagePainter
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsUIModel
import com.va.lottery.view.ButtonState
import com.va.lottery.view.header.CommonHeaderView
import labels.TabLabelProvider
import winning.navigation.SearchResultsAdapter

/** Single-argument callback whose behaviour on [target] is selected by [kind]. */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Nothing checks the types against kind, so a target or argument of the wrong type for the
     * chosen kind throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val value = obj as Boolean
                return VSportsGameDetailFragment.handleToggle(target as VSportsGameDetailFragment, value)
            }
            1 -> {
                // The cast only asserts that the image load succeeded; once it has, the flag held
                // by target is cleared.
                obj as AsyncImagePainter.State.Success
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            2 -> return CreateZenvodexTabletFragment.applyButtonState(target as CreateZenvodexTabletFragment, obj as ButtonState)
            3 -> {
                val value = obj as Float
                return SnapshotMutableFloatStateImpl.a(target as SnapshotMutableFloatStateImpl, value)
            }
            4 -> {
                val width = (obj as IntSize).width
                (target as MutableIntState).intValue = width
                return Unit
            }
            5 -> return CommonHeaderView.handleViewClick(target as CommonHeaderView, obj as View)
            6 -> {
                val index = obj as Int
                val tabLabelProvider = target as TabLabelProvider
                // For index 1 with names[1] = "Odds", the result is "Odds: " followed by the label
                // of the element at index 1.
                return tabLabelProvider.names[index] + ": " + tabLabelProvider.elementAt(index).label()
            }
            else -> {
                val uiState = obj as WinningNumbersSearchResultsUIModel
                val winningNumbersSearchResultsFragment = target as WinningNumbersSearchResultsFragment
                val searchResultsAdapter = winningNumbersSearchResultsFragment.adapterDelegate.value as SearchResultsAdapter
                searchResultsAdapter.uiState = uiState
                // The adapter is told its whole data set changed, so every row rebinds to the new
                // uiState.
                searchResultsAdapter.notifyDataSetChanged()
                winningNumbersSearchResultsFragment.binding.headerView.setText(uiState.header)
                // The empty-state views are shown only when there are no draws.
                val visibility = if ((uiState.draws as List<*>).isEmpty()) 0 else 8
                winningNumbersSearchResultsFragment.binding.emptyMessage.setVisibility(visibility)
                winningNumbersSearchResultsFragment.binding.emptyDetails.setVisibility(visibility)
                winningNumbersSearchResultsFragment.binding.emptyIcon.setVisibility(visibility)
                val emptyMessage = winningNumbersSearchResultsFragment.binding.emptyMessage
                val color = uiState.color
                emptyMessage.setTextColor(color)
                winningNumbersSearchResultsFragment.binding.emptyIcon.applyColor(color, null)
                return Unit
            }
        }
    }
}
