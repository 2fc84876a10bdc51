package gamedetail

import android.widget.LinearLayout
import com.va.lottery.BaseDetailFragment

/**
 * Runs once before the detail's scrollable content is first drawn: the scroll view's top padding
 * leaves the header image free (the content's width less the swoop), so the content starts below
 * it.
 */
class ScrollableContentCallback(
    private val content: LinearLayout,
    private val fragment: BaseDetailFragment,
) : Runnable {
    override fun run() {
        val scrollView = fragment.getScrollView()
        scrollView.setPadding(
            scrollView.paddingLeft,
            content.width - fragment.swoopHeight,
            scrollView.paddingRight,
            scrollView.paddingBottom
        )
    }
}
