/*
 * Caps the layout's measured width at a pixel limit taken from the android:maxWidth XML attribute
 * or set in code. Each constructor that takes a style attribute runs init to read the limit.
 * onMeasure lets RelativeLayout measure as usual and then trims only the width. Any negative
 * limit, including the default -1, turns the cap off.
 */
package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.dorsalin.sdk.R

class RelativeLayoutWithMaxWidth : RelativeLayout {
    var maxWidth: Int = -1
        set(value) {
            field = value
            // A new limit takes effect only after another measure pass, so layout is requested
            // here.
            requestLayout()
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, sAttrs: Int, sRes: Int) : super(context, attrs, sAttrs, sRes) {
        init(context, attrs, sAttrs, sRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, sAttrs: Int, sRes: Int) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.RelativeLayoutWithMaxWidth,
            sAttrs,
            sRes
        )

        // If the attribute is absent this yields -1 and the cap stays off.
        this.maxWidth = array.getDimensionPixelSize(
            R.styleable.RelativeLayoutWithMaxWidth_android_maxWidth,
            -1
        )

        array.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxWidth < 0) {
            return
        }

        val measuredWidth = measuredWidth
        // With a limit of 400, a measured width of 600 becomes 400 and the height stays the same,
        // while 300 is left as is. Children keep the sizes they were measured at before the trim.
        if (measuredWidth > maxWidth) {
            setMeasuredDimension(maxWidth, measuredHeight)
        }
    }
}
