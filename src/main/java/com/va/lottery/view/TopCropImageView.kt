package com.va.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales its drawable to fill the available width and a target height, anchored at the top-left.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    /**
     * MATRIX scale type is required, or the view ignores imageMatrix and the crop below has no
     * effect.
     */
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    var targetHeight: Int? = null

    /**
     * Call after view size is known, and after setImageDrawable (or as needed).
     * @param targetHeight Optional: the desired height of the image. If null, the previously set
     * height is kept, or the drawable's intrinsic height is used.
     */
    fun applyCropMatrix(targetHeight: Int?) {
        if (targetHeight != null) {
            this.targetHeight = targetHeight
        }
        
        val d = drawable ?: return
        val matrix = imageMatrix

        val availableWidth = width - paddingLeft - paddingRight
        // With no target height the vertical scale is 1, so only the width is stretched.
        val finalHeight = this.targetHeight ?: d.intrinsicHeight
        // Example: 1000 px available width and a 500 px wide drawable give scaleX 2.
        val scaleX = availableWidth.toFloat() / d.intrinsicWidth
        val scaleY = finalHeight.toFloat() / d.intrinsicHeight

        // Non-uniform scaling to ensure image reaches targetHeight
        matrix.setScale(scaleX, scaleY)
        imageMatrix = matrix
    }

    /**
     * Runs on every layout frame change, so the matrix follows the new width.
     */
    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyCropMatrix(null)
        return changed
    }
}
