/*
 * Centers the detail layout vertically on screen once, just before the next draw after system bar
 * insets arrive, by setting the container's top and bottom margins. The space left over after the
 * insets, the recycler and the toolbar is split evenly above and below. For example, a height of
 * 2000 with insets 50 and 100, a recycler of 1200 and a toolbar of 150 leaves 500, so the margins
 * become 300 on top and 350 below.
 */
package com.va.lottery.feature.games.filter

import android.view.ViewTreeObserver
import androidx.core.graphics.Insets
import com.va.lottery.R
import ui.MarkerIconFactory

class DetailWindowPreDrawListener(
    val activity: FilterActivity,
    private val sizes: Insets,
) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Remove so that we don't create a never ending loop.
        activity.binding.gameDetailRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        val heightOfWindow = activity.resources.displayMetrics.heightPixels

        // Make sure our layout, consisting of the recycler and toolbar, is centered vertically.
        val usableHeight =
            heightOfWindow - sizes.top - sizes.bottom -
                    activity.binding.gameDetailRecyclerView.measuredHeight -
                    activity.binding.gameDetailToolbar.height
        // Integer division, so an odd pixel of leftover space is dropped.
        val centerInstructionMargin = usableHeight / 2
        val newTopMargin = sizes.top + centerInstructionMargin
        val newBottomMargin = centerInstructionMargin + sizes.bottom

        // Zero or less means the content does not fit, so only a fixed top margin below the status
        // bar is set and the bottom margin stays as it was.
        if (centerInstructionMargin > 0) {
            MarkerIconFactory.marginParams(activity.binding.container).topMargin = newTopMargin
            MarkerIconFactory.marginParams(activity.binding.container).bottomMargin = newBottomMargin
        } else {
            MarkerIconFactory.marginParams(activity.binding.container).topMargin =
                activity.resources.getDimensionPixelSize(R.dimen.detail_window_top_margin) +
                        sizes.top
        }
        activity.binding.container.requestLayout()
        // Returning false cancels this frame so the new margins are laid out before anything is
        // shown; since the listener has already removed itself, the next draw proceeds normally.
        return false
    }
}
