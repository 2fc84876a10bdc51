/*
 * Shows the scanner tutorial as a navigation fragment that reuses a confirm-dialog layout. It logs
 * the same two-step funnel as the bottom-menu tutorial. Step 1 is logged whenever the view is
 * created. The confirm button logs step 2 and pops this destination. System back is not
 * intercepted here, so only the button records the close step.
 */
package com.va.lottery.feature.tutorial

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ConfirmDialogBinding

class ScannerHintTutorialFragment : ScannerHintTutorialFragmentBase() {

  /**
   * Must be assigned before onCreateView runs, because that method calls trackEvent.
   */
  lateinit var analytics: Analytics

  private lateinit var binding: ConfirmDialogBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The binding is replaced each time the view is recreated, so the listeners always use the
    // current views.
    binding = ConfirmDialogBinding.inflate(layoutInflater)

    // Keep the content clear of the system bars and the keyboard.
    ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
      val insets = windowInsets.getInsets(
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
      )
      binding.container.setPadding(0, insets.top, 0, insets.bottom)
      WindowInsetsCompat.CONSUMED
    }

    // This runs on every view creation, so coming back to this destination logs step 1 again.
    analytics.trackEvent(
      "view_tutorial",
      mapOf(
        "funnel" to "tutorial",
        "funnel_step_name" to "view tutorial",
        "funnel_step" to "1",
        "tutorial_name" to "scanner",
      ),
    )

    binding.confirmButton.setOnClickListener {
      analytics.trackEvent(
        "view_tutorial",
        mapOf(
          "funnel" to "tutorial",
          "funnel_step_name" to "close tutorial",
          "funnel_step" to "2",
          "tutorial_name" to "scanner",
        ),
      )
      // Leaving goes through the NavController back stack instead of finishing an activity.
      findNavController().popBackStack()
    }

    return binding.root
  }
}
