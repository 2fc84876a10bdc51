/*
 * Hosts the points-history Compose screen inside a fragment view. onCreateView inflates a layout,
 * takes its ComposeView, wraps both in a binding and gives the composable three navigation
 * callbacks. The binding exists only between onCreateView and onDestroyView.
 */
package com.va.lottery.feature.rewards.points_history

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import com.va.lottery.BaseFragment
import com.va.lottery.R
import app.ui.binding.PointsHistoryBinding

class PointsHistoryFragment : BaseFragment() {
    lateinit var analytics: Analytics

    private var _binding: PointsHistoryBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131558482, container, false)
        // Fails at once, with the resource name in the message, when the layout lacks this view,
        // rather than crashing later on a null.
        val composeView = rootView.findViewById<ComposeView>(2131362096)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362096)}")
        // The cast requires the inflated root to be a FrameLayout; any other root type throws
        // ClassCastException.
        this._binding = PointsHistoryBinding(rootView as FrameLayout, composeView)
        // Ties disposal of the composition to the view tree's lifecycle, so it is torn down with
        // the fragment view rather than on every detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            PointsHistoryComposable(
                navigateToRedeemPoints = {
                    findNavController().navigateSafely(ActionOnlyNavDirections(R.id.navigation_redeem_points))
                },
                onBackClick = {
                    findNavController().popBackStack()
                },
                navigateToRewardsHome = {
                    findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_pointsHistoryFragment_to_loyaltyFragment))
                }
            )
        }
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a destroyed view is not kept while the fragment itself lives
        // on, for example on the back stack.
        this._binding = null
    }
}
