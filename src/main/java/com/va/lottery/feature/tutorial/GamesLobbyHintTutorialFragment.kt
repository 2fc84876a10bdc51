/*
 * Shows a tutorial screen that points arrows at the games lobby tabs, and logs analytics events
 * when it opens and when it closes. onCreateView inflates the scrolling layout, keeps its content
 * above the system bars and keyboard, and offsets the arrow strip by the top margin passed in the
 * arguments. It then registers the back handler and logs step 1. The continue button and system
 * back both reach that one handler, which logs step 2 and pops this screen.
 */
package com.va.lottery.feature.tutorial

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.LoadingButton

class GamesLobbyHintTutorialFragment : GamesLobbyHintTutorialFragmentBase() {

    /**
     * Must be assigned before onCreateView runs, or reading it throws.
     */
    lateinit var analytics: Analytics
    lateinit var featureFlags: FeatureFlagRepository

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout root is itself the scroll view.
        val scrollView = inflater.inflate(R.layout.fragment_games_lobby_hint_tutorial, container, false) as NestedScrollView
        val button = scrollView.findViewById<LoadingButton>(R.id.continueButton)
        val arrowsContainer = scrollView.findViewById<HorizontalScrollView>(R.id.headerTitle)

        // The scroll view's bottom padding follows the system bars and the keyboard, so its
        // content keeps clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(scrollView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            scrollView.setPadding(0, 0, 0, insets.bottom)
            // Returning CONSUMED keeps the insets from reaching child views, so this padding alone
            // accounts for them.
            WindowInsetsCompat.CONSUMED
        }

        (arrowsContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            requireArguments().getInt(ARG_TAB_TOP_MARGIN)
        // requireArguments throws without an arguments bundle, and a missing key yields a margin
        // of 0. The requestLayout call makes the changed margin take effect.
        arrowsContainer.requestLayout()
        setupBackPressedCallback()

        analytics.trackEvent("view_tutorial", mapOf(
            "funnel" to "tutorial",
            "funnel_step_name" to "view tutorial",
            "funnel_step" to "1",
            "tutorial_name" to "lobby tabs"
        ))

        // The tap goes through the dispatcher, so it logs step 2 and pops exactly as system back
        // does.
        button.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        return scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only valid after onCreateView has assigned the callback.
        backPressedCallback.remove()
    }

    private fun setupBackPressedCallback() {
        // Bound to viewLifecycleOwner, so the handler is active only while the view is at least
        // started.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            analytics.trackEvent("view_tutorial", mapOf(
                "funnel" to "tutorial",
                "funnel_step_name" to "close tutorial",
                "funnel_step" to "2",
                "tutorial_name" to "lobby tabs"
            ))
            findNavController().popBackStack()
        }
    }

    companion object {
        /** The lobby tabs' distance from the top, so the hint's arrows line up with them. */
        const val ARG_TAB_TOP_MARGIN = "tabTopMargin"
    }
}
