/*
 * Shows the bottom-menu tutorial as a full activity and records a two-step tutorial funnel in
 * analytics. Step 1 is logged once the layout is set up in onCreate. Every exit shown here,
 * whether the system back gesture or a tap on the container, goes through the single back-pressed
 * callback. That callback logs step 2 and closes the screen with no animation.
 */
package com.va.lottery.feature.tutorial

import analytics.Analytics
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.BottomMenuBinding

class BottomMenuHintTutorialActivity : TutorialActivityBase() {

  /**
   * Must be assigned before onCreate runs, because onCreate calls trackEvent on it.
   */
  lateinit var analytics: Analytics

  private lateinit var binding: BottomMenuBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initializeNpiEventListener()

    binding = BottomMenuBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The callback is tied to this activity's lifecycle, so it is removed when the activity is
    // destroyed.
    setupBackPressedCallback()

    // Keep the content clear of the system bars and the keyboard.
    ViewCompat.setOnApplyWindowInsetsListener(binding.bottomMenuContainer) { _, windowInsets ->
      val insets = windowInsets.getInsets(
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
      )
      // The top and bottom padding take the larger value from the system bars and the keyboard on
      // each side, so an open keyboard raises the bottom padding. Returning CONSUMED stops child
      // views from applying the same insets again.
      binding.bottomMenuContainer.setPadding(0, insets.top, 0, insets.bottom)
      WindowInsetsCompat.CONSUMED
    }

    analytics.trackEvent(
      "view_tutorial",
      mapOf(
        "funnel" to "tutorial",
        "funnel_step_name" to "view tutorial",
        "funnel_step" to "1",
        "tutorial_name" to "bottom_menu",
      ),
    )

    // This sends the tap through the dispatcher, so a tap and a back press both log the close
    // event and finish in the same way.
    binding.container.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
  }

  private fun setupBackPressedCallback() {
    onBackPressedDispatcher.addCallback(this) {
      analytics.trackEvent(
        "view_tutorial",
        mapOf(
          "funnel" to "tutorial",
          "funnel_step_name" to "close tutorial",
          "funnel_step" to "2",
          "tutorial_name" to "bottom_menu",
        ),
      )
      finish()
      // Zero resource ids turn off the exit transition animation.
      overridePendingTransition(0, 0)
    }
  }
}
