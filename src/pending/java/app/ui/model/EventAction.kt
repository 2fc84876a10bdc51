/*
 * Wraps a target object and an integer kind into a no-argument function. Calling it runs the one
 * branch chosen by kind, which first casts target to the type that branch needs. Some branches act
 * on screens, view models, state or navigation, and return Unit. Others return a value they read
 * or build. A target of the wrong type throws ClassCastException at the cast, before that branch
 * does anything.
 */
package app.ui.model

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.helpers.UiUtils
import app.helpers.navigateSafely
import app.ui.decoration.DividerDecoration
import com.va.lottery.R
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment
import com.va.lottery.feature.more.HelpFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel
import com.va.lottery.feature.promos.PromoDetailFragment
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment
import kotlin.math.roundToInt

/**
 * Picks its work from kind, casting target to the type that branch needs. Any kind other than 0 to
 * 10 falls to the RedeemPointsFragment branch.
 */
class EventAction(
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    /**
     * The return type is Any?, so callers must cast the result to whatever the chosen branch
     * yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as InstantsGameDetailFragment
                // Analytics go out before the URL is opened, so they are recorded even if opening
                // fails later.
                fragment.viewModel.sendWebViewAnalytics(fragment.getString(R.string.lbl_upgrade_your_games))
                val context = fragment.requireContext()
                // The safe cast to a nullable type turns a null model into a null logoUrl. A
                // non-null model of another type still throws ClassCastException.
                val logoUrl = (fragment.viewModel.uiModel.value as InstantGameDetailUiModel?)?.logoUrl
                // openUrl always receives a non-null string; a missing logo URL becomes empty.
                UiUtils.openUrl(context, logoUrl ?: "")
                Unit
            }
            1 -> {
                val decoration = target as DividerDecoration
                // Float roundToInt rounds halves up, so a thickness of 2.5f becomes 3 and 2.4f
                // becomes 2.
                val thickness = decoration.dividerThickness.roundToInt()
                // Half the horizontal padding, rounded with halves going up; padding 5f gives 2.5,
                // which becomes 3.
                val padding = (decoration.horizontalPadding / 2.0).roundToInt()
                (0.0f / 2.0).roundToInt()
                // Unlike the grid config, this always uses horizontalDrawable regardless of
                // hasColorDividers, and it passes viewTypes through.
                DividerDecoration.DividerConfig.LinearDividerConfig(
                    decoration.horizontalDrawable,
                    thickness,
                    padding,
                    decoration.viewTypes,
                    decoration.shouldShowDividerAfter
                )
            }
            2 -> {
                (target as ScratcherDemoFragment).loadImages()
                Unit
            }
            3 -> {
                (target as LoyaltyOrientationPagerFragment).closeLoyaltyOrientationPager(skipped = false)
                Unit
            }
            4 -> {
                // The Boolean type argument is not checked at runtime, so a state holding a
                // non-Boolean value fails only at the inner cast on the next line.
                val state = target as MutableState<Boolean>
                // Flips the flag on each call.
                state.value = !(state.value as Boolean)
                Unit
            }
            5 -> {
                val fragment = target as HelpFragment
                // Returns the link value as it is, without opening or navigating to it.
                fragment.privacyStatementLink
            }
            6 -> {
                val viewModel = target as CreateZenvodexViewModel
                // Whatever the view model call returns is passed back to the caller unchanged.
                viewModel.proceedToTicketSummary()
            }
            7 -> {
                (target as PromoDetailFragment).handleScanToEnterClick()
                Unit
            }
            8 -> {
                val fragment = target as RewardsFragment
                // The directions carry no arguments, only the destination id.
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.navigation_redeem_points))
                Unit
            }
            9 -> {
                MultiParagraphIntrinsics.b(target as MultiParagraphIntrinsics)
            }
            10 -> {
                // Only checks the type. A matching target is left untouched and the branch returns
                // Unit.
                target as androidx.room.h_2
                Unit
            }
            else -> {
                val fragment = target as RedeemPointsFragment
                // Negative kinds and any value above 10 land here as well.
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.redeemPointsTransactionFragment))
                Unit
            }
        }
    }
}
