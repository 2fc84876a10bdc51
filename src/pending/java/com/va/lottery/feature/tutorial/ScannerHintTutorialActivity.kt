/*
 * Shows the scanner hint overlay, pads its root for the system bars, logs a scanner tutorial view,
 * and closes on back or on the confirm button.
 */
package com.va.lottery.feature.tutorial

import analytics.Analytics
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import bindings.ActivityScannerHintTutorialBinding
import javax.inject.Inject
import tutorial.ScannerHintBaseActivity

class ScannerHintTutorialActivity : ScannerHintBaseActivity() {
    /**
     * Must be injected before onCreate reaches trackEvent, or reading this lateinit property
     * throws.
     */
    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: ActivityScannerHintTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityScannerHintTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this) { finish() }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom are padded; the side insets are not applied.
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Logged on every onCreate, including when the activity is recreated.
        analytics.trackEvent(
            "view_tutorial",
            mapOf(
                "funnel" to "tutorial",
                "funnel_step_name" to "view tutorial",
                "funnel_step" to "1",
                "tutorial_name" to "scanner"
            )
        )

        // Confirm and back both just finish, which returns to whatever launched this screen.
        binding.confirmButton.setOnClickListener { finish() }
    }
}
