/*
 * Builds the help screen by checking twelve required child views in a fixed order and assembling
 * the binding. Once the view exists, it passes the scroll view and device info view to
 * offsetDeviceInfoContainer and attaches a click action to each list item. Five items open web
 * routes built from fixed URLs. Legal disclaimer hands its URL to the system and shows a Toast on
 * failure, leave review logs a tap and calls AppHelper.openPlayStore, and contact us and close
 * account follow navigation actions. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.va.lottery.feature.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.view.DeviceInfoView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HelpScreenBinding
import app.ui.binding.SubnavToolbarBinding
import app.helpers.AppHelper
import app.helpers.SafeNavigation
import app.helpers.appendAppUserParam
import javax.inject.Inject
import app.more.SearchRouteFactory
import androidx.navigation.ActionOnlyNavDirections
import analytics.Analytics

/**
 * Страница "Помощь": веб-ссылки, отзыв о приложении, контакты и закрытие аккаунта.
 */
@AndroidEntryPoint
class HelpFragment : HelpFragmentBase() {

    private var _binding: HelpScreenBinding? = null
    /**
     * Non-null access that throws outside the view's lifetime; toolbar, onViewCreated and every
     * click handler read it.
     */
    private val binding get() = _binding!!

    @Inject lateinit var analytics: Analytics

    /**
     * getString needs an attached fragment, so title is only valid while the fragment is attached.
     */
    override val title: String get() = getString(R.string.title_help)
    override val toolbar: Toolbar get() = binding.helpToolbarContainer.subnavToolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view; container
        // only supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_help, container, false)
        // Если обязательная view не найдена, бросаем NPE с именем её ресурса.
        var missingId = R.id.about_us
        // missingId is set just before each lookup, so the exception names the first absent view
        // in this order; for example, with the first eleven views present and terms_and_conditions
        // absent, the message names terms_and_conditions.
        val aboutUs = ViewBindings.findChildViewById<View>(view, R.id.about_us) as MoreSubNavItemView?
        if (aboutUs != null) {
            missingId = R.id.close_account
            val closeAccount = ViewBindings.findChildViewById<View>(view, R.id.close_account) as MoreSubNavItemView?
            if (closeAccount != null) {
                missingId = R.id.contact_us
                val contactUs = ViewBindings.findChildViewById<View>(view, R.id.contact_us) as MoreSubNavItemView?
                if (contactUs != null) {
                    missingId = R.id.device_info
                    val deviceInfo = ViewBindings.findChildViewById<View>(view, R.id.device_info) as DeviceInfoView?
                    if (deviceInfo != null) {
                        missingId = R.id.faqs
                        val faqs = ViewBindings.findChildViewById<View>(view, R.id.faqs) as MoreSubNavItemView?
                        if (faqs != null) {
                            missingId = R.id.help_toolbar_container
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.help_toolbar_container)
                            if (toolbarView != null) {
                                // The included toolbar layout gets its own binding from the found
                                // container, which the outer binding then holds.
                                val toolbarContainer = SubnavToolbarBinding.bind(toolbarView)
                                missingId = R.id.how_to_claim
                                val howToClaim = ViewBindings.findChildViewById<View>(view, R.id.how_to_claim) as MoreSubNavItemView?
                                if (howToClaim != null) {
                                    missingId = R.id.leave_review
                                    val leaveReview = ViewBindings.findChildViewById<View>(view, R.id.leave_review) as MoreSubNavItemView?
                                    if (leaveReview != null) {
                                        missingId = R.id.legal_disclaimer
                                        val legalDisclaimer = ViewBindings.findChildViewById<View>(view, R.id.legal_disclaimer) as MoreSubNavItemView?
                                        if (legalDisclaimer != null) {
                                            missingId = R.id.privacy_statement
                                            val privacyStatement = ViewBindings.findChildViewById<View>(view, R.id.privacy_statement) as MoreSubNavItemView?
                                            if (privacyStatement != null) {
                                                missingId = R.id.scrollview
                                                // The scroll view is kept in the binding here
                                                // because onViewCreated passes it to
                                                // offsetDeviceInfoContainer.
                                                val scrollview = ViewBindings.findChildViewById<View>(view, R.id.scrollview) as ScrollView?
                                                if (scrollview != null) {
                                                    missingId = R.id.terms_and_conditions
                                                    val termsAndConditions = ViewBindings.findChildViewById<View>(view, R.id.terms_and_conditions) as MoreSubNavItemView?
                                                    if (termsAndConditions != null) {
                                                        // The cast requires a LinearLayout root; any other
                                                        // root type throws ClassCastException.
                                                        _binding = HelpScreenBinding(
                                                            view as LinearLayout,
                                                            aboutUs,
                                                            closeAccount,
                                                            contactUs,
                                                            deviceInfo,
                                                            faqs,
                                                            toolbarContainer,
                                                            howToClaim,
                                                            leaveReview,
                                                            legalDisclaimer,
                                                            privacyStatement,
                                                            scrollview,
                                                            termsAndConditions,
                                                        )
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the exception
        // message point at the exact layout id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // may remain, and makes stray later reads fail at once.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the web pages, the store and the contact
        // or close account screens.
        analytics.trackScreen(AnalyticsScreen.HELP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // offsetDeviceInfoContainer reads the bound scroll view and device info view, so it runs
        // after super.onViewCreated, once the binding from onCreateView exists.
        offsetDeviceInfoContainer(binding.scrollview, binding.deviceInfo)

        setupLinks()
    }

    private fun setupLinks() {
        // Each web item wraps its fixed URL with appendAppUserParam and routes it through
        // SearchRouteFactory rather than the NavRouteFactory used on the gaming controls screen;
        // none of these taps is logged.
        binding.aboutUs.setWebviewLink {
            SafeNavigation.navigateSafely(findNavController(), SearchRouteFactory.of(appendAppUserParam("https://www.play-portal.example/aboutus")))
        }
        binding.termsAndConditions.setWebviewLink {
            // This URL already carries a query string, so appendAppUserParam receives a URL with a
            // query present.
            SafeNavigation.navigateSafely(findNavController(), SearchRouteFactory.of(appendAppUserParam("https://www.play-portal.example/termsandconditions?scrollto=Prizes")))
        }
        binding.privacyStatement.setWebviewLink {
            SafeNavigation.navigateSafely(findNavController(), SearchRouteFactory.of(appendAppUserParam("https://www.play-portal.example/privacystatement")))
        }
        binding.howToClaim.setWebviewLink {
            SafeNavigation.navigateSafely(findNavController(), SearchRouteFactory.of(appendAppUserParam("https://www.play-portal.example/winnersnews/claimprize")))
        }
        binding.faqs.setWebviewLink {
            SafeNavigation.navigateSafely(findNavController(), SearchRouteFactory.of(appendAppUserParam("https://www.play-portal.example/aboutus/faq")))
        }
        // Legal Disclaimer открываем через системный intent; если запуск не удался — Toast.
        binding.legalDisclaimer.setOnClickListener {
            val url = "https://www.play-portal.example/-/media/pdf/2022/Legal-Disclaimer_Mobile-App"
            try {
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for the URL; catching Exception also turns any other launch failure
                // into the Toast.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            } catch (e: Exception) {
                // The click can only arrive while the view exists, so requireContext has an
                // attached fragment to use.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.help_legal_disclaimer_error),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        binding.leaveReview.setOnClickListener {
            // Logged before the store opens, so the tap is recorded even if AppHelper fails
            // afterwards.
            analytics.trackEvent("tap_link", mapOf(
                "link_tapped" to binding.leaveReview.text.lowercase(),
                "link_tapped_text" to binding.leaveReview.text,
                "link_type" to "app redirect",
            ))
            // link_type is "app redirect" here, distinct from the "npi widget" value sent by the
            // gaming controls screen.
            AppHelper.openPlayStore(requireContext())
        }
        binding.contactUs.setOnClickListener { onContactUsClick() }
        binding.closeAccount.setOnClickListener { onCloseAccountClick() }
    }

    private fun onContactUsClick() {
        // ActionOnlyNavDirections carries only the action id and no arguments; the controller is
        // looked up at click time.
        SafeNavigation.navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.action_help_to_contactUs))
    }

    private fun onCloseAccountClick() {
        // Same as contact us, following the close account action from the help destination.
        SafeNavigation.navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.action_help_to_closeAccount))
    }
}
