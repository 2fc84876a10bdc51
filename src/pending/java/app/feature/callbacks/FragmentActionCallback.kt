/*
 * Dispatches a one-argument callback by type code, casting both the held object and the argument
 * to what that code expects. Code 0 calls handleGameNotFound when the argument is true. Code 6 may
 * open a warning dialog. The else branch looks up a search result and opens its prize details.
 * These three return Unit, while codes 1 to 5 return whatever their target function returns. A
 * type code paired with the wrong held object fails with ClassCastException.
 */
package app.feature.callbacks

import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SnapshotMutableStateImpl
import app.games.navigation.GameNavHelpers
import app.helpers.SafeNavigation
import androidx.navigation.ActionOnlyNavDirections
import com.va.lottery.R
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraViewModel
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment
import com.va.lottery.model.SurveyResponseItemApiModel
import winning.navigation.ToPrizeDetailsAction

class FragmentActionCallback(
    private val fragment: Any?,
    private val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                // arg as Boolean throws on null, unlike the Boolean? casts used by codes 1 and 2.
                if (arg as Boolean) {
                    (fragment as PrintNPlayGameDetailFragment).handleGameNotFound()
                }
                Unit
            }
            1 -> {
                VSportsGameDetailFragment.applyFavoriteState(fragment as VSportsGameDetailFragment, arg as Boolean?)
            }
            2 -> {
                CreateZenvodexPhoneFragment.onZenvodexCreated(fragment as CreateZenvodexPhoneFragment, arg as Boolean?)
            }
            3 -> {
                MovableContentState.a(fragment as MovableContentState, arg as MovableContentStateReference)
            }
            4 -> {
                SnapshotMutableStateImpl.a(fragment as SnapshotMutableStateImpl<Any?>, arg)
            }
            5 -> {
                ElbeTraViewModel.isSameSurveyItem(fragment as SurveyResponseItemApiModel, arg as SurveyResponseItemApiModel)
            }
            // Only a UI model in the navigation arguments that is marked claimable opens the
            // warning dialog; a null model does nothing.
            6 -> {
                (fragment as WinningTicketBottomSheetFragment).let { fragment ->
                    if (fragment.navArgs.uiModel?.isClaimable == true) {
                        SafeNavigation.navigateSafely(
                            GameNavHelpers.findNavController(fragment),
                            ActionOnlyNavDirections(R.id.warningDialogFragment)
                        )
                    }
                }
                Unit
            }
            else -> {
                (fragment as WinningNumbersSearchResultsFragment).viewModelLazy.let {
                    // Reading value forces the lazy view model. An unknown result id returns from
                    // let without navigating, and the callback still yields Unit.
                    val resultInfo =
                        it.value.getResultForId(arg as String) ?: return@let
                    // The single result is wrapped in a one-element array for the prize-details
                    // action.
                    val resultWindow = resultInfo.let { result ->
                        ToPrizeDetailsAction(
                            drawGame = it.value.drawGame,
                            drawNumbersList = listOf(result).toTypedArray(),
                        )
                    }

                    SafeNavigation.navigateSafely(
                        GameNavHelpers.findNavController(fragment),
                        resultWindow,
                    )
                }
                Unit
            }
        }
    }
}
