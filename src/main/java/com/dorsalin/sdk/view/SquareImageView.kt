package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

class SquareImageView : AppCompatImageView {
    private var maxMeasuredWidth = 0
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // base this on width
        // if width gets smaller, keep old width
        // else, we have new maxMeasureWidth
        val lastWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        maxMeasuredWidth = max(maxMeasuredWidth, lastWidth)
        // The height spec is ignored, so the view is always square at the largest width seen. For
        // example, widths of 300 then 200 give 300x300 both times.
        setMeasuredDimension(maxMeasuredWidth, maxMeasuredWidth)
    }
}
