package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.va.lottery.R
import app.ui.binding.RedeemPointsTransactionBinding
import melsatro.RedeemPointsTransactionFragmentArgs

class RedeemPointsTransactionFragment : Fragment() {

    lateinit var viewModelFactory: Analytics

    private var binding: RedeemPointsTransactionBinding? = null

    private val navArgs: RedeemPointsTransactionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = with(RedeemPointsTransactionBinding.inflate(inflater, container, false)) {
        this@RedeemPointsTransactionFragment.binding = this
        // Ties the composition to the view's lifecycle, so it is disposed with the view rather
        // than the fragment.
        content.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        content.setContent {
            RedeemPointsTransactionComposable(
                loginNavigation = {
                    if (findNavController().currentDestination?.id == R.id.redeemPointsTransactionFragment) {
                        findNavController().navigate(
                            RedeemPointsTransactionFragmentDirections.actionRedeemPointsTransactionFragmentToLoginFragment()
                        )
                    }
                },
                dashboardNavigation = { isRedeemSuccess ->
                    if (isRedeemSuccess) {
                        // The result carries an empty bundle, so only the key signals a redeem. It
                        // is set before going back so the previous screen can receive it.
                        setFragmentResult("loyaltyPointsRedeemed", bundleOf())
                    }
                    if (findNavController().currentDestination?.id == R.id.redeemPointsTransactionFragment) {
                        requireActivity().onBackPressed()
                    }
                },
                navArgs.cardType,
                navArgs.rewardItem,
                reloadLoyaltyBalance = {
                    setFragmentResult("loyaltyPointsRedeemed", bundleOf())
                },
                {},
                null,
            )
        }
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop holding the
        // destroyed view.
        binding = null
    }

}
