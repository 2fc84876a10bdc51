/*
 * Bundles another set of small callbacks into one function object. delegateIndex, fixed at
 * construction, picks the branch, which casts receiver and the invocation argument and forwards
 * them, returning the callee's result or Unit. Indexes outside 0 to 11 fall to the last branch,
 * which expects a Map.Entry.
 */
package app.ui.lambdas

import android.view.View
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.lottery.selection.MultiplierToggleUiModel
import ui.common.AmountUiModel
import actions.LobbyMiscLambda
import app.util.MapEntryHelper
import app.winningnumbers3.WinningNumbersUiModel
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.login.LoginViewModel
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import com.va.lottery.model.SurveyResponseItemApiModel

class ForwardingLambda(val receiver: Any?, val delegateIndex: Int) :
    (Any?) -> Any? {

    override fun invoke(dispatchArg: Any?): Any? {
        return when (delegateIndex) {
            // Forwards a GamesUiModel to a one-argument callback, the same shape PagerPageContent
            // remembers as its game click handler.
            0 -> {
                val useCase = dispatchArg as GamesUiModel
                @Suppress("UNCHECKED_CAST")
                val outer = receiver as (GamesUiModel) -> Unit
                outer.invoke(useCase)
                Unit
            }

            1 -> {
                val clickedView = dispatchArg as View
                LoginFragment.onViewClicked(receiver as LoginFragment, clickedView)
            }

            // A null argument fails the !! with NullPointerException before setChallengeResponse
            // runs, and any other value is passed on uncast.
            2 -> {
                val challengeData = dispatchArg
                (receiver as LoginViewModel).setChallengeResponse(challengeData!!)
                Unit
            }

            3 -> {
                val amountModel = dispatchArg as AmountUiModel
                CreateZenvodexPhoneFragment.onAmountChanged(receiver as CreateZenvodexPhoneFragment, amountModel)
            }

            4 -> {
                val sectionModel = dispatchArg as MultiplierToggleUiModel
                CreateZenvodexTabletFragment.onMultiplierToggleChanged(receiver as CreateZenvodexTabletFragment, sectionModel)
            }

            5 -> {
                val left = dispatchArg as SurveyResponseItemApiModel
                val surveyA = receiver as SurveyResponseItemApiModel
                // Returns isSameSurveyItem's answer, with the receiver as the first item and the
                // argument as the second.
                EarnPointsViewModel.isSameSurveyItem(surveyA, left)
            }

            6 -> {
                val builder = dispatchArg as g5.a_2
                g5.a_2.a(builder, "type", i5.J_2.b)
                val serializerWrapper = receiver as e5.c_2
                // The descriptor's name wraps the simpleName of the wrapper's a, so a value of
                // Ticket gives "kotlinx.serialization.Polymorphic<Ticket>". The descriptor is then
                // passed with "value" to the same call used for "type" above.
                val contextualDescriptor = g5.g_2.b(
                    "kotlinx.serialization.Polymorphic<" + serializerWrapper.a.simpleName + ">",
                    g5.h_2.a_2.a,
                    arrayOf<g5.e_2>(),
                    LobbyMiscLambda(8),
                )
                g5.a_2.a(builder, "value", contextualDescriptor)
                builder.b = serializerWrapper.b
                Unit
            }

            7 -> {
                val modelClicked = dispatchArg as WinningNumbersUiModel
                (receiver as WinningNumbersFragment).onWinningNumbersClick(modelClicked)
                Unit
            }

            8 -> {
                val semantics = dispatchArg as SemanticsPropertyReceiver
                val providedDescription = receiver as String
                // Unlike DispatchLambda mode 0, the receiver string becomes the description as is,
                // with no " lobby" suffix. The assignment is not an expression, hence the trailing
                // Unit.
                semantics.contentDescription = providedDescription
                Unit
            }

            9 -> {
                val isLoading = dispatchArg as Boolean
                WinningNumbersHistoryFragment.onMyResultsSelected(receiver as WinningNumbersHistoryFragment, isLoading)
            }

            10 -> {
                val value = dispatchArg
                AbstractPersistentList.c(receiver as Collection<*>, value)
            }

            11 -> {
                val prizeList = dispatchArg as List<*>
                WinningNumbersPrizeDetailsFragment.bindPrizeDetails(receiver as WinningNumbersPrizeDetailsFragment, prizeList)
            }

            else -> {
                // Every other index, negative ones included, expects a Map.Entry and passes it
                // with the receiver to MapEntryHelper.transformEntry.
                val entry = dispatchArg as Map.Entry<*, *>
                MapEntryHelper.transformEntry(receiver as MapEntryHelper, entry)
            }
        }
    }
}
