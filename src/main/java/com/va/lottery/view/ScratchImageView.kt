package com.va.lottery.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * A scratch ticket: its image is the revealed ticket, drawn under the unrevealed one
 * ([setUnrevealedBitmap]), which a finger's strokes scratch off.
 */
class ScratchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var unrevealedBitmap: Bitmap? = null
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private val scratchPath = Path()
    private val scratchPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 60f
    }

    /** The cover, stretched over the view; a new cover starts unscratched. */
    fun setUnrevealedBitmap(bitmap: Bitmap) {
        unrevealedBitmap = bitmap
        scratchPath.reset()
        makeCover(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        makeCover(w, h)
    }

    private fun makeCover(w: Int, h: Int) {
        val unrevealed = unrevealedBitmap ?: return
        if (w <= 0 || h <= 0) return
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        coverCanvas = Canvas(bitmap).apply {
            drawBitmap(unrevealed, null, Rect(0, 0, w, h), null)
            drawPath(scratchPath, scratchPaint)
        }
        cover = bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val coverCanvas = coverCanvas ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scratchPath.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> scratchPath.lineTo(event.x, event.y)
            else -> return true
        }
        coverCanvas.drawPath(scratchPath, scratchPaint)
        invalidate()
        return true
    }
}
