/*
 * Adds a fixed top gap of spacing pixels above every RecyclerView item except the first one.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Position 0 keeps the zero offsets set by the superclass call.
        if (parent.getChildLayoutPosition(view) == 0) return
        outRect.top = spacing
    }
}
