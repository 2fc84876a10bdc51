package com.va.lottery.compose.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.helpers.SafeNavigation
import app.theme.LotteryTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.va.lottery.R

/**
 * A detail sheet drawn in Compose: the sheet's view is a ComposeView showing [DetailContent] in
 * the app theme (the reward detail; its Hilt base extends this class).
 */
abstract class ComposeBaseDetailFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun DetailContent()

    override fun getTheme(): Int = R.style.Theme_App_BaseDetailSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LotteryTheme {
                    DetailContent()
                }
            }
        }

    /** Like the other detail sheets: full screen high, opening at nine tenths of the screen. */
    override fun onStart() {
        super.onStart()
        val bottomSheet = requireDialog().findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            maxHeight = resources.displayMetrics.heightPixels
            peekHeight = (resources.displayMetrics.heightPixels * 0.9).toInt()
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun launchLoginFragment() {
        SafeNavigation.navigateSafely(
            NavHostFragment.findNavController(this),
            ActionOnlyNavDirections(R.id.action_to_login))
    }
}
