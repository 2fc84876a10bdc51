/*
 * Hosts a Compose list of redeemable reward items inside a view-binding layout, for the card type
 * given in navigation arguments. On view creation it clears the shared view model's items, then
 * the composition requests items for that card type and renders the collected list. Item clicks
 * open the transaction screen with the card type and item.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.di4.RedeemTransactionDirections
import app.helpers.navigateSafely
import com.va.lottery.R
import app.ui.binding.RedeemPointsListBinding
import app.ui.redeem.InjectableFragment
import app.ui.redeem.RedeemPointsListFragmentArgs
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import javax.inject.Inject

class RedeemPointsListFragment : InjectableFragment() {

    private var _binding: RedeemPointsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so the same instance and its items are shared with other fragments of the
     * activity.
     */
    private val viewModel: RedeemPointsListViewModel by activityViewModels()
    private val args: RedeemPointsListFragmentArgs by navArgs()

    @Inject
    lateinit var analytics: Analytics
    /**
     * The directions carry both the card type and the chosen item.
     */
    fun navigateToTransactionScreen(redeemPointsCardType: RedeemPointsCardType,rewardItem: RewardItem) {
        val navigator = RedeemTransactionDirections(redeemPointsCardType,rewardItem)
        findNavController().navigateSafely(navigator)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RedeemPointsListBinding.inflate(inflater, container, false)

        val navArgs = args
        // Reset the items list before this screen's items are fetched.
        viewModel.clearItemsList()

        // Ties disposal of the composition to the view tree's lifecycle, matching the binding's
        // lifetime.
        binding.redeemPointsList.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.redeemPointsList.setContent {

            viewModel.fetchItemsList(navArgs.cardType)

            // Each new list emitted by the view model recomposes the list composable.
            val rewards by viewModel.itemsList.collectAsState()

            // The callbacks are remembered, so lambdas are reused across recompositions; the back
            // lambda ends in Unit to return Unit rather than popBackStack's Boolean.
            RedeemPointsListComposable(
                cardType = navArgs.cardType,
                onBackClick = remember(this) { { findNavController().popBackStack(); Unit } },
                navigateToRewardsHome = remember(this) {
                    { findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_pointsHistoryFragment_to_loyaltyFragment)) }
                },
                items = rewards,
                onRedeemPointItemClick = remember(this, navArgs.cardType) { { rewardItem ->
                    navigateToTransactionScreen(navArgs.cardType,rewardItem)
                }

                },
                viewModel
            )

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view be released.
        _binding = null
    }
}
