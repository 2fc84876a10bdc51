/*
 * Packs many small callbacks into one function object. dispatchMode, fixed at construction, picks
 * a branch that casts callbackTarget and the invocation argument to the types that branch expects,
 * then forwards them to a fragment, view model, callback or Compose runtime class. Each branch
 * returns the forwarded call's result or Unit, and any mode outside 0 to 16 falls through to the
 * list branch at the end. A mode paired with the wrong target or argument type fails with
 * ClassCastException at the first cast.
 */
package app.ui.lambdas

import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import app.fragments.FragmentNavigation
import app.helpers.SafeNavigation
import app.helpers.gameRoomUrl
import app.navigation.ActionToWebView
import app.rewards.points.PointsHistoryPlaceholders
import app.rewards.points.PointsHistoryUiState
import app.text.WinningsSource
import app.util.ListExtensions
import app.winningnumbers2.WinningNumbersHistoryItem
import com.va.lottery.BaseFragment
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.rewards.earn_points.EarnPointsFragment
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel
import com.va.lottery.feature.rewards.my_rewards.MyRewardsFragment
import com.va.lottery.feature.rewards.points_history.PointsActivityItem
import com.va.lottery.feature.rewards.points_history.PointsDetailSpacedItem
import com.va.lottery.feature.rewards.points_history.PointsHeaderItem
import com.va.lottery.feature.rewards.points_history.PointsHistoryState
import com.va.lottery.feature.rewards.points_history.PointsHistoryStatusItem
import com.va.lottery.feature.rewards.points_history.PointsListSpacedItem
import com.va.lottery.feature.rewards.points_history.PointsTotalItem
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import earnpoints.EarnPointsAction
import earnpoints.EarnPointsUiState
import games.base.detail.GameDetailAction

/**
 * callbackTarget is the object each branch calls into or reads, and dispatchMode alone decides how
 * it is interpreted.
 */
class DispatchLambda(val callbackTarget: Any?, val dispatchMode: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(captured: Any?): Any? {
        return when (dispatchMode) {
               // Sets the semantics description to the target string plus " lobby", so "Draw"
               // gives "Draw lobby", the same text PagerPageContent builds for a page.
               0 -> {
                    val semantics = captured as SemanticsPropertyReceiver
                    semantics.contentDescription = (callbackTarget as String) + " lobby"
                    // An assignment is not an expression in Kotlin, so the branch ends with Unit
                    // to give the when a value.
                    Unit
                }
               1 -> {
                    val action = captured as GameDetailAction
                    val fragment = callbackTarget as ScratcherGameDetailFragment
                    fragment.handleGameDetailAction(action)
                    Unit
                }
               2 -> {
                    val view = captured as View
                    val loginFragment = callbackTarget as LoginFragment
                    // The fragment goes in as the first argument of a static helper, and the
                    // helper's result becomes the lambda's result, as in modes 3, 4, 8, 15 and 16.
                    LoginFragment.onRegisterClicked(loginFragment, view)
                }
               3 -> {
                    val plays = captured as List<*>
                    val fragment = callbackTarget as CreateZenvodexPhoneFragment
                    CreateZenvodexPhoneFragment.applyPlays(fragment, plays)
                }
               4 -> {
                    val selectedOptions = captured as List<*>
                    val fragment = callbackTarget as CreateZenvodexTabletFragment
                    CreateZenvodexTabletFragment.applyWagerOptions(fragment, selectedOptions)
                }
               5 -> {
                    val position = captured as Int
                    val callback = callbackTarget as WinningsSource
                    callback.winningsFor(position)
                }
               6 -> {
                    val isProfileAvailable = captured as Boolean
                    // The cast to a function type is unchecked, so a callback that expects
                    // something other than Boolean fails only when it is invoked.
                    val onSuccess = callbackTarget as (Boolean) -> Unit
                    BaseFragment.invokeOnSuccess(onSuccess, isProfileAvailable)
                }
               7 -> {
                    val action = captured as EarnPointsAction
                    val fragment = callbackTarget as EarnPointsFragment
                    fragment.navigationAction(action)
                    Unit
                }
               8 -> {
                    val state = captured as EarnPointsUiState
                    val viewModel = callbackTarget as EarnPointsViewModel
                    EarnPointsViewModel.applyPersonalizedContentState(viewModel, state)
                }
               9 -> {
                    // Both values are passed on without any cast, so this branch itself cannot
                    // throw ClassCastException.
                    ComposerImpl.c(callbackTarget, captured)
                }
              10 -> {
                    val it = captured as Throwable
                    val recomposer = callbackTarget as Recomposer
                    Recomposer.g(recomposer, it)
                }
              11 -> {
                    val typefaceRequest = captured as TypefaceRequest
                    val resolver = callbackTarget as FontFamilyResolverImpl
                    FontFamilyResolverImpl.d(resolver, typefaceRequest)
                }
              // Builds the web view address by parsing the fixed base URL and appending the Int as
              // a "name" query parameter, which Uri.Builder encodes, so 42 gives the base followed
              // by "?name=42". The other three ActionToWebView arguments are null, and navigation
              // goes through the nav controller found from the MyRewardsFragment target.
              12 -> {
                    val requestCode = captured as Int
                    val gameId = gameRoomUrl
                    val baseUrl = "https://www.games.example/winnersnews/promotional-winners"
                    val uri = Uri.parse(baseUrl)
                    val parsedUri = uri.buildUpon()
                    val encodedQuery = parsedUri.appendQueryParameter("name", requestCode.toString())
                    val safeQuery = encodedQuery.build()
                    val finalResult = safeQuery.toString()
                    val actionToWebView = ActionToWebView(finalResult, null, null, null)
                    val fragment = callbackTarget as MyRewardsFragment
                    SafeNavigation.navigateSafely(
                        FragmentNavigation.findNavController(fragment),
                        actionToWebView,
                    )
                    Unit
                }
              // Emits the points history rows in display order: header, total, then either a
              // loading placeholder or the full history, then an optional status row. Take one
              // group of two months, each holding one day with three activities. This adds header,
              // total, month, day, three activities, month, day, three activities and the end
              // placeholder, 13 items in all, plus one if showStatus is set.
              13 -> {
                    val listScope = captured as LazyListScope
                    val state = callbackTarget as PointsHistoryUiState
                    listScope.item {
                        PointsHeaderItem(
                            pointsHistoryState = state,
                        )
                    }
                    listScope.item {
                        PointsTotalItem(
                            pointsHistoryState = state,
                        )
                    }
                    when (state.loadingState) {
                        PointsHistoryState.LOADING -> {
                            // While loading, one placeholder stands in for all groups, and the end
                            // placeholder is not added.
                            listScope.item(content = PointsHistoryPlaceholders.loadingPlaceholder)
                        }

                        else -> {
                            state.groups.forEach { group ->
                                group.months.forEach { month ->
                                    listScope.item {
                                        PointsListSpacedItem(
                                            month = month,
                                            group = group,
                                        )
                                    }
                                    // Each month row is followed by its day rows, and each day row
                                    // by that day's activity rows, so the nested data becomes a
                                    // flat order in the list.
                                    month.days.forEach { day ->
                                        listScope.item {
                                            PointsDetailSpacedItem(
                                                month = month,
                                                group = group,
                                                day = day,
                                            )
                                        }
                                        val activities = day.activities
                                        // No key is given, so these rows are identified by their
                                        // position in the list.
                                        listScope.items(activities) { activity ->
                                            PointsActivityItem(
                                                activity = activity,
                                                pointsHistoryState = state,
                                            )
                                        }
                                    }
                                }
                            }
                            // Added after the history even when groups is empty, so a loaded empty
                            // history still shows the header, the total and this placeholder.
                            listScope.item(content = PointsHistoryPlaceholders.endPlaceholder)
                        }
                    }
                    when {
                        // The status row always comes last, after whichever placeholder was added.
                        state.showStatus -> {
                            listScope.item {
                                PointsHistoryStatusItem(
                                    pointsHistoryState = state,
                                )
                            }
                        }
                    }
                    Unit
                }

              14 -> {
                    val value = captured as Int
                    val descriptor = callbackTarget as g5.f_2
                    // The same index reads both e and f, so value must be in range for each, or an
                    // out-of-range value throws.
                    descriptor.e[value] + ": " + descriptor.f[value].f()
                }
              15 -> {
                    val winningNumber = captured as WinningNumbersHistoryItem
                    val fragment = callbackTarget as WinningNumbersHistoryFragment
                    WinningNumbersHistoryFragment.onGradientColorsChanged(fragment, winningNumber)
                }
              16 -> {
                    val isLoading = captured as Boolean
                    val details = callbackTarget as WinningNumbersPrizeDetailsFragment
                    WinningNumbersPrizeDetailsFragment.bindLoadingState(details, isLoading)
                }
              else -> {
                    val input = captured
                    ListExtensions.appendItem(callbackTarget as ListExtensions, input)
                }
            }
    }
}
