/*
 * Lets one function object stand in for several callbacks. The constructor fixes a target and a
 * case number. Each invoke casts both the target and its argument to the types that case expects,
 * then calls the matching screen, state or font code. Any case number outside zero to six falls
 * through to filling a lazy list.
 */
package app.lottery.selection

import android.os.Bundle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

import coil.compose.AsyncImagePainter

import com.va.lottery.feature.dashboard.composables.dashboardButtons.DashboardButtonRowItems1
import com.va.lottery.feature.dashboard.composables.dashboardButtons.DashboardButtonRowItems3
import com.va.lottery.feature.dashboard.composables.dashboardButtons.DashboardButtonRowItems4
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment
import com.va.lottery.view.ButtonState

import app.winningnumbers2.WinningNumbersHistoryDayUiModel

// Runs one of several callbacks, chosen by caseIndex, against the captured target.
class FunctionDispatcher(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // true puts the error screen's button into LOADING, and false puts it into ENABLED.
            5 -> {
                (target as WinningNumbersSearchFragment).binding.errorScreen.setState(
                    if (p1 as Boolean) {
                        ButtonState.LOADING
                    } else {
                        ButtonState.ENABLED
                    }
                )
                return Unit
            }
            6 -> {
                // The cast only checks that the image load failed; the flag is then set to true.
                p1 as AsyncImagePainter.State.Error
                (target as MutableState<Boolean>).value = true
                return Unit
            }
            4 -> {
                return WinningNumbersHistoryFragment.onWinningNumbersItemClick(
                    target as WinningNumbersHistoryFragment,
                    p1 as WinningNumbersHistoryDayUiModel,
                )
            }
            3 -> {
                // Returns true when the bundle lacks the key, so "a" in an empty bundle gives
                // true.
                return !(target as Bundle).containsKey(p1 as String)
            }
            2 -> {
                // Returns whatever FontFamilyResolverImpl.e gives for this request.
                return FontFamilyResolverImpl.e(target as FontFamilyResolverImpl, p1 as TypefaceRequest)
            }
            // Case 1 hands bet types to the tablet screen and case 0 hands spot options to the
            // phone screen; each returns that screen's result.
            1 -> {
                target as CreateZenvodexTabletFragment
                p1 as List<@JvmSuppressWildcards BetTypeUiModel>
                return CreateZenvodexTabletFragment.applyBetTypes(target, p1)
            }
            0 -> {
                target as CreateZenvodexPhoneFragment
                p1 as List<@JvmSuppressWildcards SpotOptionUiModel>
                return CreateZenvodexPhoneFragment.applySpotOptions(target, p1)
            }
        }
        // In every other case, target is a list and p1 a LazyListScope. One item is added per list
        // entry with null keys, so Compose keys them by position. Content and content type come
        // from the DashboardButtonRowItems helpers built on the list.
        p1 as LazyListScope
        (target as List<*>).run {
            p1.items(
                size,
                null,
                DashboardButtonRowItems3(
                    DashboardButtonRowItems1.INSTANCE,
                    this,
                ),
                composableLambdaInstance(
                    -632812321,
                    true,
                    DashboardButtonRowItems4(
                        this,
                        this,
                    ),
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            return Unit
        }
    }
}
