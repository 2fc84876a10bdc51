/*
 * Shows a promotion's details in a Compose modal bottom sheet hosted by a fragment. The sheet
 * reads the view model's promo detail and error flows and renders either an error view with retry
 * or the promo content. On each resume it refreshes the promo, restarts a collector for the view
 * model's pending action, and acts once on a scan-to-enter action passed in the navigation
 * arguments. Scan-to-enter opens the scanner when logged in; otherwise it stores SCAN_TO_ENTER as
 * pending and navigates to login, so the collector can finish the flow on a later resume.
 */
package com.va.lottery.feature.promos

import analytics.Analytics
import app.ui.PromoDetailBottomContentComposable
import app.ui.PromoDetailFragmentArgs
import app.di4.ActionToValWebView
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.collectAsState
import com.va.lottery.R
import com.va.lottery.compose.detail.BaseDetailModalBottomSheet
import com.va.lottery.compose.detail.DetailBackgroundHeaderConfig
import com.va.lottery.compose.detail.rememberBottomSheetExpansionProgress
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment.ScannerMode
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView
import com.va.lottery.view.header.DetailBackgroundHeaderView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.games.navigation.GameNavHelpers.Companion.findNavController
import app.helpers.SafeNavigation
import app.theme.LotteryTheme
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PromoDetailFragment: PromoDetailHiltFragment() {

    private val viewModel by viewModels<PromoDetailViewModel>()

    @Inject
    lateinit var analytics: Analytics

    private val args: PromoDetailFragmentArgs by navArgs()

    /**
     * Holds the collector started in onResume, so each resume can cancel the previous one instead
     * of stacking collectors that would each call handleScanToEnterClick.
     */
    private var actionJob: Job? = null

    /**
     * Set once the argument action has run, so later resumes (for example after returning from the
     * scanner) do not reopen it; it resets only with a new fragment instance.
     */
    private var argsActionHandled = false

    @SuppressLint("ComposeUnstableReceiver")
    @Composable
    private fun PromoErrorView(type: ErrorViewType) {
        // The accent colour falls back to black while the promo detail is still null.
        val promoDetailUIModel by viewModel.promoDetailUi.collectAsState()
        ErrorView(
            modifier = Modifier.padding(vertical = 20.dp),
            primaryColor = Color.Transparent,
            secondaryColor = Color.White,
            tertiaryColor = Color.White,
            accentColor = promoDetailUIModel?.let { Color(it.secondaryColor) } ?: Color.Black,
            errorType = type,
            onRetry = {
                viewModel.tryRefreshPromoDetail()
                viewModel.sendScreenAnalytics()
            },
            analytics = analytics
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val promoDetailState = viewModel.promoDetailUi.collectAsStateWithLifecycle()
                val errorState by viewModel.promoError.collectAsState()
                // Starts true and is flipped to false on dismiss to hide the sheet; being
                // remembered, it starts true again if the composition is recreated.
                val isContentVisible = remember { mutableStateOf(true) }
                val expansionProgress = rememberBottomSheetExpansionProgress(this@PromoDetailFragment)

                LotteryTheme {
                    val promoDetailUIModel = promoDetailState.value
                    // On dismiss, the fragment's onDismiss is called only when a dialog exists,
                    // and the sheet is then hidden either way.
                    BaseDetailModalBottomSheet(
                        visible = isContentVisible.value,
                        onDismiss = {
                            dialog?.let { onDismiss(it) }
                            isContentVisible.value = false
                        },
                        headerConfig = DetailBackgroundHeaderConfig(
                            promoDetailUIModel?.backgroundImage,
                            fallbackText = promoDetailUIModel?.name,
                            backgroundColor = promoDetailUIModel?.let { Color(it.secondaryColor) } ?: Color.Black,
                            textColor = Color.White
                        ),
                        floatingLogoUrl = promoDetailUIModel?.logoImage ?: promoDetailUIModel?.secondaryLogoImage,
                        fraction = expansionProgress
                    ) {
                        // Copying the delegated state into a local lets the null check smart-cast
                        // it for PromoErrorView.
                        val errorType = errorState
                        if (errorType != null) {
                            PromoErrorView(errorType)
                        } else {
                            // The footnote is shown only for hybrid promotions, and a missing
                            // maxEntriesPerDay becomes an empty string.
                            PromoDetailBottomContentComposable(
                                onScanToEnterClick = { handleScanToEnterClick() },
                                onHowToPlayClick = { handleHowToPlayClick() },
                                showFootnote = args.isPromotionHybrid,
                                footnote = args.maxEntriesPerDay.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * These base-class getters return new views that are never attached to the ComposeView
     * returned by onCreateView.
     */
    override fun getContainer(): View {
        return View(context)
    }

    override fun getBackgroundHeader(): DetailBackgroundHeaderView {
        return DetailBackgroundHeaderView(requireContext(), null)
    }

    override fun getScrollView(): NestedScrollView {
        return NestedScrollView(requireContext(), null)
    }

    override fun getScrollableContent(): View {
        return View(context)
    }

    override fun getCloseButton(): View {
        return View(context)
    }

    override val swoopHeight: Int
        get() = 0

    override fun onResume() {
        super.onResume()
        // Screen analytics are re-sent here only while an error is currently shown.
        if(viewModel.promoError.value != null) {
            viewModel.sendScreenAnalytics()
        }
        viewModel.tryRefreshPromoDetail()
        actionJob?.cancel()
        // Launched in the view lifecycle's scope, so the collector also stops when the view is
        // destroyed.
        actionJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.action.collect {
                // A pending SCAN_TO_ENTER set before login is acted on only once the user is
                // logged in; handleScanToEnterClick then clears it.
                if (viewModel.isLoggedIn() && it == PromoActionType.SCAN_TO_ENTER) {
                    handleScanToEnterClick()
                }
            }
        }
        // An action passed in the arguments is acted on once, on a resume while logged in; BUY needs nothing here.
        when (args.actionType) {
            PromoActionType.NONE, PromoActionType.BUY -> {  }
            PromoActionType.SCAN_TO_ENTER -> {
                // For example, a user who arrives logged out goes to login first, and the first
                // resume after logging in opens the scanner exactly once.
                if(viewModel.isLoggedIn() && !argsActionHandled) {
                    argsActionHandled = true
                    handleScanToEnterClick()
                }
            }
        }
    }

    fun handleHowToPlayClick() {
        // Uses the current promo value, so nothing happens if the detail has not loaded yet or its
        // rules URL is null or blank.
        lifecycleScope.launch {
            viewModel.promoDetailUi.value?.promoRulesUrl?.also { url ->
                if (url.isNotBlank()) {
                    val action = ActionToValWebView(
                        url,
                        null,
                        getString(R.string.promo_details_how_to_play),
                        null
                    )
                    val navController = this@PromoDetailFragment.findNavController()
                    SafeNavigation.navigateSafely(navController, action)
                }
            }
        }
    }

    fun handleScanToEnterClick() {
        viewModel.sendScanToEnterAnalytics()
        if (viewModel.isLoggedIn()) {
            // Hybrid promotions open the scanner in ticket validation mode, and all others open it
            // in promo entering mode.
            val scannerMode = when {
                args.isPromotionHybrid -> ScannerMode.TICKET_VALIDATION_MODE
                else ->  ScannerMode.PROMOS_ENTERING_MODE
            }
            // Clearing the pending action first stops the resume collector from opening the
            // scanner a second time.
            viewModel.setAction(null)
            launchPriroNiaFragment(scannerMode, viewModel.promotion)
        } else {
            // Records the intent before leaving for login, so that after login the collector in
            // onResume calls this method again and reaches the logged-in branch.
            viewModel.setAction(PromoActionType.SCAN_TO_ENTER)
            val navController = findNavController()
            SafeNavigation.navigateSafely(navController, ActionOnlyNavDirections(R.id.mainLogInSignUpFragment))
        }
    }

    companion object {
        const val ARGS_PROMO = "promotion"
        const val ARGS_HEADER_TEXT = "headerText"
        const val ARGS_SUBHEADER_TEXT = "subheaderText"
    }
}
