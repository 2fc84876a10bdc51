/*
 * Builds the gaming controls screen from its inflated layout by checking each required child view
 * by hand before assembling the binding, then wires the list items once the view exists. Deposit
 * limits, bet limits and self exclusion log a tap event and then open a widget by key. They open
 * it at once for a logged-in user, or through loginResultListener otherwise. The other two items
 * open a web route. The binding lives only between onCreateView and onDestroyView, and every
 * property and handler that reads it depends on that window.
 */
package com.va.lottery.feature.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GamingControlsBinding
import app.ui.binding.SubnavToolbarBinding
import app.helpers.SafeNavigation
import app.helpers.appendAppUserParam
import javax.inject.Inject
import app.login.ui.LoginRepository
import app.more.NavRouteFactory
import npi.openWidget2
import analytics.Analytics

/**
 * Страница "Игровые контроли": лимиты и самоисключение открываются после входа,
 * остальные ссылки ведут на веб-страницы.
 */
@AndroidEntryPoint
class GamingControlsFragment : GamingControlsFragmentBase() {

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var analytics: Analytics

    private var _binding: GamingControlsBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView finishes or after onDestroyView,
     * so toolbar and the click handlers only work while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * requireContext throws if the fragment is not attached, so title can only be read while it
     * is.
     */
    override val title: String get() = requireContext().getString(R.string.title_gaming_controls)
    override val toolbar: Toolbar get() = binding.gamingControlsToolbarContainer.subnavToolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_gaming_controls, container, false)
        // Если обязательная view не найдена, бросаем NPE с именем её ресурса.
        var missingId = R.id.bet_limits
        // missingId moves forward just before each lookup, so a null result falls through every
        // nested check carrying the id of the first absent view; for example, with bet_limits
        // present and deposit_limits absent, the exception names the deposit_limits resource.
        val betLimits = ViewBindings.findChildViewById<View>(view, R.id.bet_limits) as MoreSubNavItemView?
        if (betLimits != null) {
            missingId = R.id.deposit_limits
            val depositLimits = ViewBindings.findChildViewById<View>(view, R.id.deposit_limits) as MoreSubNavItemView?
            if (depositLimits != null) {
                missingId = R.id.gaming_controls_toolbar_container
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.gaming_controls_toolbar_container)
                if (toolbarView != null) {
                    // The toolbar is an included layout, so its own binding is built from the
                    // found container view and stored inside the outer binding.
                    val toolbarContainer = SubnavToolbarBinding.bind(toolbarView)
                    missingId = R.id.responsible_gaming
                    val responsibleGaming = ViewBindings.findChildViewById<View>(view, R.id.responsible_gaming) as MoreSubNavItemView?
                    if (responsibleGaming != null) {
                        missingId = R.id.scrollview
                        // The scroll view is only checked for presence; it is not passed to the
                        // binding constructor.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.scrollview) as ScrollView?) != null) {
                            missingId = R.id.self_exclusions
                            val selfExclusions = ViewBindings.findChildViewById<View>(view, R.id.self_exclusions) as MoreSubNavItemView?
                            if (selfExclusions != null) {
                                missingId = R.id.voluntary_exclusion
                                val voluntaryExclusion = ViewBindings.findChildViewById<View>(view, R.id.voluntary_exclusion) as MoreSubNavItemView?
                                if (voluntaryExclusion != null) {
                                    // The cast requires the layout root to be a LinearLayout; any
                                    // other root type throws ClassCastException here.
                                    _binding = GamingControlsBinding(
                                        view as LinearLayout,
                                        betLimits,
                                        depositLimits,
                                        toolbarContainer,
                                        responsibleGaming,
                                        selfExclusions,
                                        voluntaryExclusion,
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // may stay alive, and makes later reads of binding fail fast.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a widget or web page logs the screen again.
        analytics.trackScreen(AnalyticsScreen.GAMING_CONTROLS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLinks()
    }

    private fun setupLinks() {
        // Opens a web route with no login check and no tap event, unlike the three widget items.
        binding.responsibleGaming.setWebviewLink { playResponsiblyLink() }
        binding.depositLimits.setOnClickListener {
            // The tap is logged before the login check, so it is recorded whether or not the user
            // is logged in; link_tapped is the item text lowercased, for example "Deposit Limits"
            // becomes "deposit limits", while link_tapped_text keeps it as shown.
            analytics.trackEvent("tap_link", mapOf(
                "link_tapped" to binding.depositLimits.text.lowercase(),
                "link_tapped_text" to binding.depositLimits.text,
                "link_type" to "npi widget",
            ))
            // A logged-in user gets the widget now; otherwise openDepositLimits is handed to
            // loginResultListener as a callback instead of being run here.
            if (loginRepository.isLoggedIn) openDepositLimits()
            else loginResultListener {
                openDepositLimits()
            }
        }
        binding.betLimits.setOnClickListener {
            // Same logging and login rule as deposit limits, applied to the bet limits item.
            analytics.trackEvent("tap_link", mapOf(
                "link_tapped" to binding.betLimits.text.lowercase(),
                "link_tapped_text" to binding.betLimits.text,
                "link_type" to "npi widget",
            ))
            if (loginRepository.isLoggedIn) openBetLimits()
            else loginResultListener {
                openBetLimits()
            }
        }
        binding.selfExclusions.setOnClickListener {
            analytics.trackEvent("tap_link", mapOf(
                "link_tapped" to binding.selfExclusions.text.lowercase(),
                "link_tapped_text" to binding.selfExclusions.text,
                "link_type" to "npi widget",
            ))
            if (loginRepository.isLoggedIn) openSelfExclusions()
            else loginResultListener {
                openSelfExclusions()
            }
        }
        binding.voluntaryExclusion.setWebviewLink { voluntaryExclusionProgramLink() }
    }

    /**
     * The three widget openers differ only in the key string passed to openWidget2.
     */
    private fun openDepositLimits() = openWidget2("DepositLimit")
    private fun openBetLimits() = openWidget2("PlayLimitSettings")
    private fun openSelfExclusions() = openWidget2("SelfExclusion")

    private fun playResponsiblyLink() {
        // appendAppUserParam adjusts the URL before NavRouteFactory turns it into a route, and
        // SafeNavigation receives the controller found at click time.
        SafeNavigation.navigateSafely(findNavController(), NavRouteFactory.of(appendAppUserParam("https://www.play-portal.example/playingmatters/playresponsibly")))
    }

    private fun voluntaryExclusionProgramLink() {
        SafeNavigation.navigateSafely(findNavController(), NavRouteFactory.of(appendAppUserParam("https://www.play-portal.example/playingmatters/voluntaryexclusionprogram")))
    }
}
