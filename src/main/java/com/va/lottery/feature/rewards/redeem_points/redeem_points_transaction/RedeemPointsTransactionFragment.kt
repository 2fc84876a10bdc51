/*
 * Hosts the redeem-points transaction Compose UI inside a view-binding layout, feeding it the card
 * type and reward item from navigation arguments. When a redeem succeeds or an online credit
 * arrives, it posts the "loyaltyPointsRedeemed" fragment result so the previous screen can
 * refresh, and it leaves through the back action. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.va.lottery.BaseFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.va.lottery.R
import app.ui.binding.RedeemPointsTransactionBinding
import melsatro.RedeemPointsTransactionFragmentArgs

class RedeemPointsTransactionFragment : BaseFragment() {

    lateinit var analytics: Analytics

    private var binding: RedeemPointsTransactionBinding? = null

    private val navArgs: RedeemPointsTransactionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = with(RedeemPointsTransactionBinding.inflate(inflater, container, false)) {
        this@RedeemPointsTransactionFragment.binding = this
        // Ties the composition to the fragment's view lifecycle rather than to window detachment,
        // so it is disposed together with the fragment's view.
        composableRedeemPointsTransaction.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composableRedeemPointsTransaction.setContent {
            // The result is posted only on success; the back action runs only while this fragment
            // is still the current destination, so a second call after leaving (e.g. a double tap)
            // does not pop another screen.
            val dashboardNavigation: (Boolean) -> Unit = { isRedeemSuccess ->
                if (isRedeemSuccess) {
                    setFragmentResult("loyaltyPointsRedeemed", bundleOf())
                }
                if (findNavController().currentDestination?.id == R.id.redeemPointsTransactionFragment) {
                    requireActivity().onBackPressed()
                }
            }
            RedeemPointsTransactionComposable(
                // The success sheet's done button closes the screen as a redeem.
                onPlayClick = { dashboardNavigation(true) },
                onBackClick = dashboardNavigation,
                type = navArgs.redeemPointsCardType,
                item = navArgs.rewardItem,
                // An expired loyalty session leaves the screen and asks for a login.
                navigateToRewardsHome = { launchLoginFragment() },
                // An online credit changes the balance: the previous screen reloads it.
                onOpenBonusesEvent = {
                    setFragmentResult("loyaltyPointsRedeemed", bundleOf())
                },
            )
        }
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the destroyed view from being held; the next onCreateView
        // inflates a new binding.
        binding = null
    }

}
