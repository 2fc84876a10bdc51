/*
 * Hosts the redeem-points Compose screen inside a view-binding layout and picks between an error
 * screen and the main content from state flows collected from RedeemPointsViewModel. The lambdas
 * handed to the content pop the back stack, open rewards home or the loyalty screen, or pass a
 * chosen card type to navigateToSelectedCard. That method maps the type to RedeemPointsCardArgs
 * and navigates. The binding lives only between onCreateView and onDestroyView.
 */
package com.va.lottery.feature.rewards.redeem_points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import analytics.Analytics
import app.helpers.navigateSafely
import app.rewards.redeemcards.BaseRedeemFragment
import androidx.navigation.ActionOnlyNavDirections
import app.rewards.redeemcards.RedeemPointsCardArgs
import app.ui.binding.RedeemPointsBinding
import com.va.lottery.R
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import taltano.ErrorScreen
import javax.inject.Inject

class RedeemPointsFragment : BaseRedeemFragment() {
    private var _binding: RedeemPointsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    @Inject lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RedeemPointsBinding.inflate(inflater, container, false)
        val redeemPoints = binding.redeemPoints
        redeemPoints.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which keeps it
            // in step with the fragment's view.
            setViewCompositionStrategy(

                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Retrieved from the composition's ViewModelStoreOwner, so the same instance
                // survives recomposition.
                val viewModel: RedeemPointsViewModel = viewModel()
                val loading = viewModel.loading.collectAsState()
                val errorMessage = viewModel.errorEvent.collectAsState()
                val result = viewModel.contentEvent.collectAsState()
                val cardsVisibility = viewModel.cardStateVisibility.collectAsState()

                // The error screen also covers the case where loading has ended with no content:
                // loading=false, result=null and error=null still shows it. Retry calls getRewards
                // again.
                if (errorMessage.value != null || (result.value == null && !loading.value)) {
                    ErrorScreen(
                        titleRes = R.string.all_connection_error_info,
                        messageRes = R.string.all_connection_error_try_again,
                        onBackClick = {
                            findNavController().popBackStack()
                        },
                        onRetryClick = {
                            viewModel.getRewards()
                        },
                    )
                } else {
                    // These callbacks are passed by position, so their order must match the
                    // composable's parameter order.
                    RedeemPointsComposable(
                        loading = loading.value,
                        cardStateVisibility = cardsVisibility.value,
                        { findNavController().popBackStack() },
                        { findNavController().navigateSafely(ActionOnlyNavDirections(R.id.actionToMyRewardsHome)) },
                        { findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_pointsHistoryFragment_to_loyaltyFragment)) },
                        { cardType -> navigateToSelectedCard(cardType) },
                        viewModel,
                    )

                }
            }
        }
        return binding.root
    }

    /**
     * Navigates to the details of the selected card.
     */
    fun navigateToSelectedCard(cardType: RedeemPointsCardType) {
        var navDirections: RedeemPointsCardArgs
        // Only the three card types build arguments; the other two types return early without
        // navigating.
        when (cardType) {
            RedeemPointsCardType.RETAIL_COUPON -> {
                navDirections = RedeemPointsCardArgs(RedeemPointsCardType.RETAIL_COUPON)
            }

            RedeemPointsCardType.ONLINE_CREDIT -> {
                navDirections = RedeemPointsCardArgs(RedeemPointsCardType.ONLINE_CREDIT)
            }

            RedeemPointsCardType.MONTHLY_DRAW -> {
                navDirections = RedeemPointsCardArgs(RedeemPointsCardType.MONTHLY_DRAW)
            }

            // The success screens' types have no card of their own.
            RedeemPointsCardType.COUPON_CODE, RedeemPointsCardType.MONTHLY_DRAW_DETAILS -> return
        }
        findNavController().navigateSafely(navDirections)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }
}
