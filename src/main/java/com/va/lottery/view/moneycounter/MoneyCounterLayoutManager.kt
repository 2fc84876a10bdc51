package com.va.lottery.view.moneycounter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class MoneyCounterLayoutManager(context: Context) : LinearLayoutManager(context,
    VERTICAL,
    false) {

	private val smoothScroller = SpeedScroller(context)
	var scrollDuration: Long = 0
	var scrollDistance: Int = 0

	inner class SpeedScroller(context: Context) : LinearSmoothScroller(context) {

		override fun onStart() {
			super.onStart()
		}

		override fun onStop() {
			super.onStop()
		}

		// Speed derived from the tier's duration spread over the whole scroll distance
		override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
			// Returns milliseconds per pixel; for example a 2000 ms duration over 1000 px gives
			// 1.2 ms per pixel. A scrollDistance of 0 yields Infinity or NaN rather than an
			// exception.
			return (scrollDuration * 0.6f) / scrollDistance
		}
	}

	/**
	 * Every smooth scroll goes through a fresh scroller so its speed comes from the current
	 * scrollDuration and scrollDistance.
	 */
	override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
		SpeedScroller(recyclerView.context).apply {
			targetPosition = position
			startSmoothScroll(this)
		}
	}
}
