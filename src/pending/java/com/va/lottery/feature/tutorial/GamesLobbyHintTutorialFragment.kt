package com.va.lottery.feature.tutorial

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.C_2
import androidx.core.view.L_2
import androidx.core.widget.NestedScrollView
import b.m_2
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.LoadingButton
import f2.p_2
import f3.d_2
import l0.t
import v3.j_2

@StabilityInferred(parameters = 0)
class GamesLobbyHintTutorialFragment : d_2() {

    lateinit var analytics: Analytics
    lateinit var featureFlags: FeatureFlagRepository

    private val args: f3.b_2 by t(f3.b_2::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private lateinit var binding: p_2
    private lateinit var backPressedCallback: m_2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(2131558479, container, false)
        // Id of the view checked last, reported if it is missing from the layout
        var missingId = 2131362115
        // Each lookup sets missingId before checking, so a null result exits the block with the
        // absent view's id still recorded.
        bind@ run {
            val button = K0.b_2.a<LoadingButton>(missingId, root) ?: return@bind
            // The layout root is itself the scroll view, so it is passed twice to the binding.
            val scrollView = root as NestedScrollView
            missingId = 2131362122
            K0.b_2.a<LinearLayout>(missingId, root) ?: return@bind
            missingId = 2131362321
            val arrowsContainer = K0.b_2.a<HorizontalScrollView>(missingId, root) ?: return@bind
            missingId = 2131362327
            K0.b_2.a<TextView>(missingId, root) ?: return@bind
            missingId = 2131362429
            K0.b_2.a<TextView>(missingId, root) ?: return@bind
            missingId = 2131362713
            K0.b_2.a<TextView>(missingId, root) ?: return@bind
            missingId = 2131362807
            K0.b_2.a<TextView>(missingId, root) ?: return@bind
            missingId = 2131363033
            K0.b_2.a<TextView>(missingId, root) ?: return@bind

            binding = p_2(scrollView, button, scrollView, arrowsContainer)

            // The scroll view's bottom padding follows the inset values, so its content keeps
            // clear of whatever area those insets cover.
            C_2.d_2.m(scrollView) { _, windowInsets ->
                val insets = windowInsets.a.g(527)
                binding.c.setPadding(0, 0, 0, insets.d)
                L_2.b
            }

            // The top margin comes from the fragment arguments; requestLayout applies the changed
            // margin.
            j_2.f(binding.d).topMargin = args.a
            binding.d.requestLayout()
            setupBackPressedCallback()

            analytics.a("view_tutorial", mapOf(
                "funnel" to "tutorial",
                "funnel_step_name" to "view tutorial",
                "funnel_step" to "1",
                "tutorial_name" to "lobby tabs"
            ))

            binding.b.setOnClickListener { requireActivity().onBackPressedDispatcher.d() }

            return binding.a
        }
        // Reached only when a lookup in the block returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new callback is registered on every onCreateView, so it is removed here to keep
        // callbacks from piling up across view recreations.
        backPressedCallback.remove()
    }

    private fun setupBackPressedCallback() {
        backPressedCallback = requireActivity().onBackPressedDispatcher.c(this) {
            // Step 2 pairs with step 1 logged when the view is created.
            analytics.a("view_tutorial", mapOf(
                "funnel" to "tutorial",
                "funnel_step_name" to "close tutorial",
                "funnel_step" to "2",
                "tutorial_name" to "lobby tabs"
            ))
            B0.b_2.c(this@GamesLobbyHintTutorialFragment).f()
        }
    }
}
