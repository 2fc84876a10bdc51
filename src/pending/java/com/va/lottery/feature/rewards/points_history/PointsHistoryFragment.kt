package com.va.lottery.feature.rewards.points_history

import actions.MoreSubNavComponent
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui.binding.PointsHistoryBinding
import app.rewards.pager.SwitchAction
import app.ui.actions.TaskDispatcher

class PointsHistoryFragment : Fragment() {
    lateinit var viewModelFactory: Analytics

    private var _binding: PointsHistoryBinding? = null
    /**
     * Throws if read before onCreateView sets it or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131558482, container, false)
        val composeView = rootView.findViewById<ComposeView>(2131362096)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362096)}")
        // The cast assumes the inflated root is a FrameLayout; any other root throws
        // ClassCastException.
        this._binding = PointsHistoryBinding(rootView as FrameLayout, composeView)
        // Composition is disposed when the view tree's lifecycle is destroyed, following the
        // fragment's view rather than the fragment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            pointsHistoryScreen(
                onEvent = {
                    TaskDispatcher(this, 5).invoke()
                },
                onNavigateBack = {
                    MoreSubNavComponent(this, 7).invoke()
                },
                onNavigate = {
                    SwitchAction(this, 2).invoke()
                },
                viewModel = null
            )
        }
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        this._binding = null
    }
}
