/*
 * Paints one drawable as the content of a TransparencyView, fitted inside the padding and tinted
 * black. It comes from the first styled attribute at inflation or from setTransparentIconDrawable.
 * Bounds and tint are reapplied on every size change, and drawContent paints it.
 */
package com.va.lottery.view.transparency

import views.TransparencyView
import app.di4.ViewAttrs
import app.drawable.DrawableLoader
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * Icon view that draws its drawable, tinted black, as the content of a [TransparencyView].
 */
class TransparentIconView(context: Context, attrs: AttributeSet?) : TransparencyView(context, attrs) {
    /**
     * Assigning this field directly, as init does, sets no bounds or tint until the next
     * onSizeChanged.
     */
    @JvmField
    var drawable: Drawable? = null

    private fun setDrawable(drawable: Drawable?) {
        this@TransparentIconView.drawable = drawable
        // Bounds are the view minus padding: a 100x100 view with padding 10 gives (10, 10, 90,
        // 90).
        drawable?.setBounds(paddingLeft, paddingTop, (width - paddingRight), (height - paddingBottom))
        drawable?.setTint(Color.BLACK)
        requestLayout()
        invalidate()
    }

    init {
        context.obtainStyledAttributes(attrs, ViewAttrs.styleables, 0, 0).let{
            array ->
            val drawableId = array.getResourceId(0, 0)
            // A resource id of 0 means the attribute is absent, so no drawable is loaded.
            if (drawableId != 0) {
                drawable = DrawableLoader.loadDrawable(context, drawableId)
            }

            array.recycle()
        }
    }

    override fun drawContent(canvas: Canvas?) {
        (drawable!!).draw(canvas!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        drawable?.apply {
            setBounds(paddingLeft, paddingTop, (w - paddingRight), (h - paddingBottom))
        }

        drawable?.apply {
            setTint(Color.BLACK)
        }
    }

    fun setTransparentIconDrawable(drawable: Drawable?) {
        setDrawable(drawable)
    }
}
