/*
 * Shows a hint overlay for the games lobby tabs. It moves the tab labels down by a margin passed
 * in the intent so they line up with the tabs behind it, logs a tutorial view, and closes on back
 * or on the confirm button.
 */
package com.va.lottery.feature.tutorial

import analytics.Analytics
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import databinding.ActivityGamesLobbyHintTutorialBinding
import javax.inject.Inject
import tutorial.HintTutorialBaseActivity
import app.helpers.ViewUtils

class GamesLobbyHintTutorialActivity : HintTutorialBaseActivity() {
    /**
     * Must be filled in before onCreate reaches the tracking call, or reading this lateinit
     * property throws.
     */
    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: ActivityGamesLobbyHintTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGamesLobbyHintTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this) { finish() }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // A missing extra gives 0, which leaves the labels at the top of the padded root.
        val tabTopMargin = intent.getIntExtra("extra_tab_top_margin", 0)
        ViewUtils.getMarginLayoutParams(binding.gameTypeLabels).topMargin = tabTopMargin
        // Changing the margin in place does not schedule a layout pass by itself, so one is
        // requested.
        binding.gameTypeLabels.requestLayout()

        // Runs on every onCreate, so a recreated activity logs the view again.
        analytics.trackEvent(
            "view_tutorial",
            mapOf(
                "funnel" to "tutorial",
                "funnel_step_name" to "view tutorial",
                "funnel_step" to "1",
                "tutorial_name" to "lobby tabs"
            )
        )

        binding.confirmButton.setOnClickListener { finish() }
    }
}
