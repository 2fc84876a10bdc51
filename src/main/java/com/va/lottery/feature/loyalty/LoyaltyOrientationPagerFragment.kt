package com.va.lottery.feature.loyalty

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import app.ui.binding.LoyaltyOrientationBinding
import javax.inject.Inject
import loyalty.ui.HiltFragmentBase
import loyalty.ui.LoyaltyDataSource

/**
 * Hosts the loyalty orientation pager composable.
 */
class LoyaltyOrientationPagerFragment : HiltFragmentBase() {

    private var _binding: LoyaltyOrientationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var loyaltyRepository: LoyaltyDataSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoyaltyOrientationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to stop it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orientationPager.apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Finishing the last page leads to the rewards pager; 'Not now' and back lead to the
                // slots screen.
                LoyaltyOrientationPagerComposable(
                    dismissOrientation = { goToRewards -> closeLoyaltyOrientationPager(goToRewards) },
                    registerOrientationAsDisplayed = { shown ->
                        if (shown) {
                            loyaltyRepository.markOrientationSeen()
                            loyaltyRepository.refresh()
                        }
                    },
                    onBackClick = { closeLoyaltyOrientationPager(false) }
                )
            }
        }
    }

    /**
     * Closes the loyalty orientation pager and navigates either to the loyalty rewards pager
     * or to the slots screen.
     * @param goToRewards - Whether to navigate to the loyalty rewards pager
     */
    fun closeLoyaltyOrientationPager(goToRewards: Boolean) {
        // Runs on both paths, before any navigation: a closed orientation counts as seen, so the
        // slots screen it returns to doesn't open it again.
        loyaltyRepository.markOrientationSeen()
        loyaltyRepository.refresh()

        // Drop the saved back stack of the orientation pager destination
        findNavController().clearBackStack(R.id.loyaltyOrientationPagerFragment)

        if (goToRewards) {
            val bundle = bundleOf()
            // The inclusive flag also pops the slots screen itself, not just the destinations
            // above it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.dashboardFragment, true)
                .build()

            val navController = findNavController()
            // navigate throws IllegalArgumentException when the id can't be resolved from the
            // current destination; catching it keeps closing from crashing.
            try {
                if (navController.currentDestination?.getAction(R.id.loyaltyRewardsPagerFragment) != null) {
                    navController.navigate(R.id.loyaltyRewardsPagerFragment, bundle, navOptions)
                } else {
                    navController.navigate(R.id.loyaltyRewardsPagerFragment, bundle, navOptions)
                }
            } catch (e: IllegalArgumentException) {
                // The destination can't be resolved; navigation is skipped.
            }
        } else {
            val bundle = bundleOf()
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.dashboardFragment, true)
                .build()

            val navController = findNavController()
            try {
                if (navController.currentDestination?.getAction(R.id.actionSlotsFragment) != null) {
                    navController.navigate(R.id.actionSlotsFragment, bundle, navOptions)
                } else {
                    navController.navigate(R.id.actionSlotsFragment, bundle, navOptions)
                }
            } catch (e: IllegalArgumentException) {
                // The destination can't be resolved; navigation is skipped.
            }
        }
    }
}
