package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame that clips its children to its own bounds and outline, e.g. a background image to rounded
 * corners.
 */
class FrameLayoutWithoutOverflow(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        clipChildren = true
        clipToOutline = true
    }
}
