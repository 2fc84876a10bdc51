package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A row whose children share its width equally.
 */
class RowFlexLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }
}
