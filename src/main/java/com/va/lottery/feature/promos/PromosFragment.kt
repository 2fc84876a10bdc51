/*
 * Renders the promotions screen in Compose and routes promo taps to either a web view or a detail
 * sheet. onResume asks the view model to refetch, and onCreateView collects its header, error,
 * list and loading state flows into a Scaffold. The top bar's bottom slot draws the header through
 * TopAppBarBottomContent, and the body is handed to PromosScreenContent along with the collected
 * states and grid state. onPromoClick resolves a tapped id through the view model and then calls
 * navigateToWebView or opens PromoDetailFragment on the child fragment manager.
 */
package com.va.lottery.feature.promos

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import com.va.lottery.data.domain.dashboard.PromoAction
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.view.header.compose.LotteryTopAppBar
import com.va.lottery.view.header.compose.rememberTopAppBarState
import app.ui.compose.BottomContentState
import header.HeaderText
import app.helpers.SafeNavigation
import app.helpers.appendAppUserParam
import javax.inject.Inject
import app.di4.ActionToValWebView
import app.theme.LotteryTheme
import app.ui.HiltFragment

class PromosFragment : HiltFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance survives
     * recomposition and configuration changes and serves both the Compose tree and the click
     * handlers.
     */
    val viewModel: PromosViewModel by viewModels()

    @Inject lateinit var analytics: Analytics

    /**
     * Draws a full-size centered column with a gray 16sp message, a 16dp gap and a 200dp
     * pill-shaped primary-colored button. The caller's modifier is applied to the outer Box before
     * fillMaxSize, and tapping the button only invokes onClick.
     */
    @Composable
    internal fun EmptyPromosContent(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.promos_empty_no_past_promos),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.colorGray),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                TextButton(
                    modifier = Modifier.width(200.dp),
                    onClick = onClick,
                    shape = RoundedCornerShape(36.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = colorResource(id = R.color.colorPrimary),
                        contentColor = Color.White
                    ),
                    content = { Text(text = stringResource(id = R.string.promos_button_past_promos)) },
                    contentPadding = PaddingValues(16.dp)
                )
            }

        }
    }

    /**
     * Because this runs on every resume, not just the first one, the collected flows get a fresh
     * fetch each time the screen returns to the foreground, including when the user navigates back
     * to it.
     */
    override fun onResume() {
        super.onResume()
        // Fetch fresh data from ViewModel
        viewModel.fetchPromoData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view detaches. This matters because a fragment on the back stack can lose
            // its view while the fragment itself lives on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                // --------------------------------------------------------------------
                // COLLECT VIEWMODEL STATES
                // --------------------------------------------------------------------
                val promosHeader = viewModel.promosHeader.collectAsState()
                // Calling collectAsState without an initial value means these are state flows. Any
                // composable that reads one of these .value properties recomposes when the flow
                // emits.
                val promosError = viewModel.promosError.collectAsState()
                val promosList = viewModel.promosList.collectAsState()
                val promosLoading = viewModel.promosLoading.collectAsState()

                // Read from a resource boolean, so the value comes from whichever
                // configuration-qualified resource applies to the current device.
                val isTablet = resources.getBoolean(R.bool.isTablet)
                // Remembered here rather than further down, so the grid's scroll position outlives
                // recompositions of the content it is passed to.
                val gridState = rememberLazyStaggeredGridState()

                // --------------------------------------------------------------------
                // TOP APP BAR STATE
                // --------------------------------------------------------------------
                val topAppBarState = rememberTopAppBarState()

                // --------------------------------------------------------------------
                // THEME + SCAFFOLD
                // --------------------------------------------------------------------
                LotteryTheme {
                    // The bottomContentKey string flips between "true" and "false" as loading
                    // toggles, so the top bar receives a new key on every loading change.
                    Scaffold(
                        topBar = {
                            LotteryTopAppBar(
                                headerType = BottomContentState.CollapseBottomContent.INSTANCE,
                                topBarState = topAppBarState,
                                onBackClick = { findNavController().navigateUp() },
                                bottomContent = {
                                    // The header is drawn while loading or once a title model
                                    // exists.
                                    if (promosLoading.value || promosHeader.value != null) {
                                        // While loading with no header yet, this call is (null,
                                        // null, true), which becomes HeaderText("", "",
                                        // showPlaceholder = true). Once loaded, the header's title
                                        // and subtitle pass through with showPlaceholder set to
                                        // false.
                                        TopAppBarBottomContent(
                                            promosHeader.value?.pageTitle,
                                            promosHeader.value?.pageSubtitle,
                                            promosLoading.value
                                        )
                                    }
                                },
                                bottomContentKey = promosLoading.value.toString()
                            )
                        }
                    ) { padding ->
                        PromosScreenContent(
                            this@PromosFragment,
                            this,
                            topAppBarState,
                            promosLoading,
                            isTablet,
                            promosList,
                            gridState,
                            promosError
                        )(padding)
                    }
                }
            }
        }
    }

    /**
     * Produces a full-width row with an 8dp top pad that centers a 200dp button. The button uses
     * the same shape, colors, label and padding as the one in EmptyPromosContent.
     */
    @Composable
    internal fun PastPromosButtonRow(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                modifier = Modifier.width(200.dp),
                onClick = onClick,
                shape = RoundedCornerShape(36.dp),
                colors = ButtonDefaults.textButtonColors(
                    containerColor = colorResource(id = R.color.colorPrimary),
                    contentColor = Color.White
                ),
                content = { Text(text = stringResource(id = R.string.promos_button_past_promos)) },
                contentPadding = PaddingValues(16.dp)
            )
        }
    }

    /**
     * An id the view model cannot resolve returns silently, with no navigation and no analytics.
     */
    fun onPromoClick(promoId: String) {
        val promotion: Promotion? = viewModel.getPromoById(promoId)
        if (promotion == null) return

        val thirdPartyUrl = promotion.thirdPartyUrl
        // isNullOrBlank treats an empty or whitespace-only URL the same as null, so only a URL
        // with visible characters leads to the web view.
        if (!thirdPartyUrl.isNullOrBlank()) {
            // --- Has third-party URL → navigate directly to web view ---
            navigateToWebView(
                analyticsValue = appendAppUserParam(thirdPartyUrl),
                url = appendAppUserParam(thirdPartyUrl)
            )
        } else {
            // --- No third-party URL → show detail in modal ---
            val promoAction = PromoAction(
                promotion = promotion,
                action = PromoActionType.NONE,
                headerText = null,
                subheaderText = null
            )
            // This is reached only when thirdPartyUrl is null or blank. The sheet is still gated
            // on the separate hasThirdPartyUrl flag: when that flag is false the detail fragment
            // is built, and when it is true action stays null and the tap does nothing.
            val shouldShowDetail = promotion.hasThirdPartyUrl

            val action = if (!shouldShowDetail) {
                // Navigate to detail fragment
                Bundle().apply {
                    // The detail fragment receives the promotion as a Parcelable and the action
                    // type, which is always PromoActionType.NONE on this path, as a Serializable
                    // under these two keys.
                    putParcelable("promotion", promotion)
                    putSerializable("actionType", promoAction.action)
                }.let { args ->
                    PromoDetailFragment().apply { arguments = args }
                }
            } else {
                null
            }
                if (action != null) {
                  // Showing on childFragmentManager ties the sheet to this fragment's lifecycle.
                  // The tag lets the sheet be found again by name in that manager.
                  action.show(childFragmentManager, "promoDetailBottomSheet")
                }
        }
    }


    /**
     * The analytics event is sent before navigating, so it is recorded even if the navigation call
     * does not move to the web view. baseUrl, title and the last argument are always null here.
     */
    fun navigateToWebView(analyticsValue: String, url: String) {
        viewModel.sendWebviewAnalytics(buttonText = analyticsValue)
        val action = ActionToValWebView(
            url = url,
            baseUrl = null,
            title = null,
            null
        )

        SafeNavigation.navigateSafely(
            navController = findNavController(),
            directions = action
        )
    }

    /**
     * Wraps the header in 20dp horizontal padding, anchored top-start, and adds a fixed 24dp gap
     * below it before the top bar's edge.
     */
    @Composable
    internal fun TopAppBarBottomContent(
        title: String?,
        subtitle: String?,
        enabled: Boolean = false
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart

        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title or subtitle is shown as an empty string. The enabled flag is passed
                // through as showPlaceholder and defaults to false.
                HeaderText(
                    title = title ?: "",
                    subtitle = subtitle ?: "",
                    showPlaceholder = enabled
                )

                Spacer(modifier = Modifier.height(24.dp))
            }

        }

    }
}
