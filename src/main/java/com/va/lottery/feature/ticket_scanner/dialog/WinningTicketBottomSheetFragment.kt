/*
 * Shows a bottom sheet that counts up a winning ticket's prize. Its data comes from navigation
 * arguments carrying a regular model, a loyalty model, or both. onViewCreated fills the banner
 * from the regular model when it exists, otherwise from the loyalty model, and then wires the top
 * and info buttons for both cases. The sheet stays non-cancelable until the counting animation
 * reports completion. Dismissal always posts an empty "winning_ticket_result" fragment result to
 * the parent fragment manager.
 */
package com.va.lottery.feature.ticket_scanner.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.WinningTicketBottomSheetFragmentArgs
import app.ui.binding.CountingMoneyBannerBinding
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.LoyaltyScanState
import winning.WinningTicketActionListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import ui.common.setDebouncedOnClick

class WinningTicketBottomSheetFragment : BaseBottomSheetFragment() {

    private val navArgs: WinningTicketBottomSheetFragmentArgs by navArgs()
    private var _binding: CountingMoneyBannerBinding? = null
    /**
     * Non-null accessor that is valid only after onCreateView has assigned _binding; reading it
     * earlier throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CountingMoneyBannerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fail loudly if neither model is present
        require(navArgs.uiModel != null || navArgs.loyaltyUiModel != null) {
            "WinningTicketBottomSheetFragment requires a WinningTicketUiModel or LoyaltyWinningTicketUiModel"
        }

        // The regular model wins when both are present, so a loyalty model passed alongside it is
        // ignored.
        if (navArgs.uiModel != null) {
            with(binding) {
                // A null model or amount falls back to 0.0, so the counter animates to zero
                // instead of failing.
                buttonBottomText.setAmountAndAnimate(navArgs.uiModel?.prizeAmount ?: 0.0)
                buttonBottomText.setCurrencySymbol(navArgs.uiModel?.currencySymbol)
                // A null isClaimable counts as claimable; only an explicit false selects the plain
                // OK label and skips the insured logo.
                if (navArgs.uiModel?.isClaimable != false) {
                    buttonBottom?.text = getString(R.string.all_free_button_claim)
                    buttonBottom?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_angle_right, 0, 0, 0)
                    bannerLogo?.text = getString(R.string.winning_lottery_ticket_winnings_insured)
                    bannerLogo?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_insured, 0, 0, 0)
                } else {
                    buttonBottom?.text = getString(R.string.all_button_ok_first)
                }
                // The same dismiss action is bound to both the button and the banner background.
                val onShowOpenTicketButton: (View) -> Unit = {
                    dismiss()
                }
                button?.setDebouncedOnClick(action = onShowOpenTicketButton)
                bannerBg?.setDebouncedOnClick(action = onShowOpenTicketButton)
                // If amount > 1, hide the info button, claim button and background
                if ((navArgs.uiModel?.prizeAmount ?: 0.0) > 1.0) {
                    // A prize of exactly 1.0 leaves these views shown, while 1.5 hides them.
                    // isInvisible keeps their layout space, so the banner does not shift.
                    infoButton.isInvisible = true
                    button?.isInvisible = true
                    bannerBg?.isInvisible = true
                }
                // Back presses and outside taps are blocked until the counting listener's
                // onComplete re-enables cancelling.
                isCancelable = false
                buttonBottomText.setCountingAnimationListener(object : WinningTicketActionListener {
                    override fun onComplete() {
                        isCancelable = true
                    }
                })
            }
        } else {
            with(binding) {
                // This branch runs only when uiModel is null, so the require above guarantees
                // loyaltyUiModel is present here.
                val amountToSet = navArgs.loyaltyUiModel?.prizeAmount ?: 0.0
                buttonBottomText.setAmountAndAnimate(amountToSet)
                buttonBottomText.setCurrencySymbol(navArgs.loyaltyUiModel?.currencySymbol)
                if (navArgs.loyaltyUiModel?.isClaimable != false) {
                    buttonBottom?.text = getString(R.string.all_free_button_claim)
                    buttonBottom?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_angle_right, 0, 0, 0)
                    bannerLogo?.text = getString(R.string.winning_lottery_ticket_winnings_insured)
                    bannerLogo?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_insured, 0, 0, 0)
                } else {
                    buttonBottom?.text = getString(R.string.all_button_ok_first)
                }
                val onShowOpenTicketButton: (View) -> Unit = {
                    dismiss()
                }
                button?.setDebouncedOnClick(action = onShowOpenTicketButton)
                bannerBg?.setDebouncedOnClick(action = onShowOpenTicketButton)
                // If amount > 1, hide the info button, claim button and background
                if ((navArgs.loyaltyUiModel?.prizeAmount ?: 0.0) > 1.0) {
                    infoButton.isInvisible = true
                    button?.isInvisible = true
                    bannerBg?.isInvisible = true
                }
                isCancelable = false
                buttonBottomText.setCountingAnimationListener(object : WinningTicketActionListener {
                    override fun onComplete() {
                        isCancelable = true
                    }
                })

                // Handle Points Earned MTD limit
                if (navArgs.isPointsEarnedMtdLimitReached) {
                    // The limit flag overrides the loyalty state entirely, so a null loyaltyState
                    // does not throw on this path.
                    countingMoneyView?.isVisible = false
                    header?.isVisible = false
                    content?.text = getString(R.string.points_earned_mtd_limit_reached_message)
                    content?.isVisible = true
                } else {
                    // A null state throws IllegalArgumentException and aborts view setup. DEFAULT
                    // only hides the confetti and leaves the header, points and message at their
                    // layout defaults.
                    when (navArgs.loyaltyUiModel?.loyaltyState) {
                        LoyaltyScanState.BEING_AWARDED -> {

                            confetti?.isVisible = true

                            // The loyalty amount is shown as text, not animated, and a missing
                            // value displays "0".
                            countingMoneyView?.text = navArgs.loyaltyUiModel?.loyaltyAmount ?: "0"

                            // Make sure header and points are visible
                            header?.isVisible = true
                            countingMoneyView?.isVisible = true

                            // Hide the message text
                            content?.isVisible = false
                        }
                        LoyaltyScanState.CLAIMED, LoyaltyScanState.IN_GEM_PENDING -> {

                            confetti?.isVisible = true

                            // Hide the points display
                            countingMoneyView?.isVisible = false

                            // Hide header
                            header?.isVisible = false

                            // Show the loyalty message
                            content?.text = navArgs.loyaltyUiModel?.loyaltyMessage ?: ""
                            // A missing loyalty message shows an empty text view rather than
                            // hiding it.
                            content?.isVisible = true
                        }
                        LoyaltyScanState.DEFAULT -> {
                            confetti?.isVisible = false
                        }
                        null -> throw IllegalArgumentException(
                            "LoyaltyWinningTicketUiModel must have a LoyaltyScanState"
                        )
                    }
                }
            }
        }
        // Shared setup that runs after either model branch.
        with(binding) {
            buttonTop.text = getString(R.string.winning_lottery_ticket_top_button)
            buttonTopText?.setOnClickListener { dismiss() }
            // How to claim the prize
            infoButton.setOnClickListener {
                // Opens the claim info screen by action id, passing no arguments.
                findNavController().navigateSafely(ActionOnlyNavDirections(R.id.actionToClaimInfoFragment))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is posted before super.onDismiss, with an empty bundle. Listeners for
        // "winning_ticket_result" therefore fire on every dismissal, whether from a button, the
        // background or a cancel.
        parentFragmentManager.setFragmentResult("winning_ticket_result", bundleOf())
        super.onDismiss(dialog)
    }
}
