/*
 * Hosts the rewards composable in a fragment's inflated layout, exposing navigation and activity
 * actions as lambdas. The binding exists from onCreateView until onDestroyView. The composition is
 * disposed with the view tree lifecycle, so it does not outlive the bound view.
 */
package com.va.lottery.feature.rewards.my_rewards

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.va.lottery.BaseFragment
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import app.ui.binding.MyRewardsBinding

class MyRewardsFragment : BaseFragment() {

    lateinit var analytics : Analytics

    private var _binding: MyRewardsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding: MyRewardsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyRewardsBinding.bind(inflater.inflate(R.layout.my_rewards, container, false))
        binding.composeView.apply {
            // Dispose of the Composition when the view tree's lifecycle is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keyed on the fragment, so each lambda stays the same instance across
                // recompositions, and the nav controller is looked up only when the lambda is
                // invoked.
                val onBack: () -> Unit = remember(
                    this@MyRewardsFragment
                ) {
                    { findNavController().popBackStack() }
                }
                val onNavigateUp: () -> Unit = remember(
                    this@MyRewardsFragment
                ) {
                    { findNavController().navigateUp() }
                }
                val onNavigate: (Int) -> Unit = remember(
                    this@MyRewardsFragment
                ) {
                    { destinationId: Int ->
                        findNavController().navigate(destinationId)
                    }
                }
                val onClose: () -> Unit = remember(
                    this@MyRewardsFragment
                ) {
                    { requireActivity().finish() }
                }
                // Play maps to navigateUp and back maps to popBackStack; rewards home navigates to
                // a fixed action id.
                MyRewardsComposable(
                    onPlayClick = onNavigateUp,
                    onBackClick = onBack,
                    onViewPastWinners = onNavigate,
                    navigateToRewardsHome = { onNavigate(R.id.actionToRewardsFragment) },
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

}
