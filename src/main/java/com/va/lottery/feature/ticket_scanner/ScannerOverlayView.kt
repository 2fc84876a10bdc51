/*
 * Draws a scanner overlay: the view is filled with scanner_fill_color except for a rounded
 * rectangle cut out in its centre. While loading, a segment half the frame's perimeter long
 * travels around that frame. onSizeChanged does the size-dependent work, building the mask bitmap,
 * frame rectangle and a clockwise outline measured by PathMeasure. onDraw then draws the mask and,
 * when loading, uses the shared animator's 0 to 1 fraction to cut the moving segment. setLoading
 * and window attach/detach pause and resume that animator.
 */
package com.va.lottery.feature.ticket_scanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.va.lottery.R

class ScannerOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    companion object {
        const val ZERO_INDEX = 0
        /**
         * Builds the square bounding box of a circle centred at (x, y), which arcTo needs for one
         * rounded corner.
         */
        private val ROUNDED_RECT_SECTION_CENTER_CIRCLE = { x: Float, y: Float, radius: Float ->
            RectF(x - radius, y - radius, x + radius, y + radius)
        }
    }


    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val borderWidth = resources.getDimension(R.dimen.scanner_view_border_width)
    private val cornerRadius = resources.getDimension(R.dimen.scanner_view_corner_radius)
    private val strokeColor = ContextCompat.getColor(context, R.color.scanner_stroke_color)

    /**
     * Two pixels wider than the mask's border, so the loading stroke fully covers that border.
     */
    private val strokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.scanner_stroke_color)
        strokeWidth = borderWidth + 2
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /**
     * Null until onSizeChanged fills them; maskBitmap stays null when the view has zero width or
     * height.
     */
    private var maskBitmap: Bitmap? = null
    private var frameRect: RectF? = null
    private var bitmapRect: Rect? = null
    private var pathMeasure: PathMeasure? = null

    private var loading: Boolean = false

    private var framePath = Path()
    private val segmentPath = Path()

    private val animator = ValueAnimator.ofFloat(0f, 1f)


    /**
     * The animator cycles 0 to 1 every 2 seconds forever and invalidates on each frame so the
     * segment moves; setLoading and attach/detach pause or resume it afterwards.
     */
    init {
        setWillNotDraw(false)
        animator.apply {
            duration = 2_000
            start()
            addUpdateListener { invalidate() }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Resumes only when loading, undoing the pause from detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loading) {
            animator.resume()
        }
    }

    override fun onDetachedFromWindow() {
        animator.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Centres a frame of fixed dimension size; w / 2 is integer division, so w = 1081 with a 600
     * px frame width gives left = 540 - 300 = 240 and right = 840.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // calculate frame rect
        val frameWidth = resources.getDimension(R.dimen.scanner_view_width)
        val frameHeight = resources.getDimension(R.dimen.scanner_view_height)
        val left = w / 2 - frameWidth / 2
        val top = h / 2 - frameHeight / 2
        val right = w / 2 + frameWidth / 2
        val bottom = h / 2 + frameHeight / 2
        frameRect = RectF(left, top, right, bottom)

        bitmapRect = Rect(0, 0, w, h)

        // draw fill mask with the frame cut out
        val frameRectTemp = frameRect
        // Bitmap.createBitmap rejects zero dimensions, so an unsized view keeps a null mask and
        // onDraw skips it.
        val bitmap =
            if (width != ZERO_INDEX && height != ZERO_INDEX && frameRectTemp != null) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    fillPaint.color = ContextCompat.getColor(context, R.color.scanner_fill_color)
                    fillPaint.style = Paint.Style.FILL
                    canvas.drawPaint(fillPaint)

                    // remove shape section
                    fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    canvas.drawRoundRect(frameRectTemp, cornerRadius, cornerRadius, fillPaint)
                    fillPaint.xfermode = null

                    // shape border
                    fillPaint.color = strokeColor
                    fillPaint.shader = null
                    fillPaint.style = Paint.Style.STROKE
                    fillPaint.strokeWidth = borderWidth
                    canvas.drawRoundRect(frameRectTemp, cornerRadius, cornerRadius, fillPaint)
                }
            } else {
                null
            }
        maskBitmap = bitmap

        // The outline starts on the top edge just right of the top-left corner and runs clockwise,
        // so distance 0 in pathMeasure is that point.
        if (frameRectTemp != null) {
            val newFramePath = Path()
            with(newFramePath) {
                moveTo(frameRectTemp.left + cornerRadius, frameRectTemp.top)
                lineTo(frameRectTemp.left + frameRectTemp.width() - cornerRadius, frameRectTemp.top)
                // Android angles grow clockwise from the positive x axis, so 270 points up; each
                // arcTo sweeps 90 degrees from one edge to the next, here top to right.
                arcTo(
                    ROUNDED_RECT_SECTION_CENTER_CIRCLE(
                        frameRectTemp.right - cornerRadius,
                        frameRectTemp.top + cornerRadius,//start from Y position + radius, not Y position
                        cornerRadius
                    ),
                    3 * 90f,
                    90f
                )
                lineTo(frameRectTemp.right, frameRectTemp.bottom - cornerRadius)
                arcTo(
                    ROUNDED_RECT_SECTION_CENTER_CIRCLE(
                        frameRectTemp.right - cornerRadius,
                        frameRectTemp.bottom - cornerRadius,
                        cornerRadius
                    ),
                    4 * 90f,
                    90f
                )
                lineTo(frameRectTemp.left + cornerRadius, frameRectTemp.bottom)
                arcTo(
                    ROUNDED_RECT_SECTION_CENTER_CIRCLE(
                        frameRectTemp.left + cornerRadius,
                        frameRectTemp.bottom - cornerRadius,
                        cornerRadius
                    ),
                    90f,
                    90f
                )
                lineTo(frameRectTemp.left, frameRectTemp.top + cornerRadius)
                arcTo(
                    ROUNDED_RECT_SECTION_CENTER_CIRCLE(
                        frameRectTemp.left + cornerRadius,
                        frameRectTemp.top + cornerRadius,
                        cornerRadius
                    ),
                    2 * 90f,
                    90f
                )
                framePath = this
                close()
            }
            pathMeasure = PathMeasure(framePath, true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        fillPaint.run {
            style = Paint.Style.FILL
        }
        val maskBitmap = maskBitmap
        if (maskBitmap != null) {
            bitmapRect?.let { canvas.drawBitmap(maskBitmap, null, it, null) }
        }

        if (loading) {
            //draw border
            strokePaint.color = Color.BLACK
            // A black stroke over the frame border forms the dark track along which the coloured
            // segment moves.
            canvas.drawRoundRect(frameRect!!, cornerRadius, cornerRadius, strokePaint)

            with(strokePaint) {
                //draw line
                color = strokeColor
                val totalPathLength = pathMeasure?.length ?: 0F
                val segmentLength = totalPathLength / 2f

                segmentPath.reset()
                // Example: length 1000 and fraction 0.8 give start 800, stop 1300 and wrap 300;
                // the first getSegment is clamped to 800–1000 and the second draws 0–300, so the
                // segment continues across the path start.
                val startDistance = animator.animatedValue as Float * totalPathLength
                val stopDistance = animator.animatedValue as Float * totalPathLength + segmentLength
                val wrapAroundDestination = stopDistance - totalPathLength

                pathMeasure?.getSegment(
                    startDistance,
                    stopDistance,
                    segmentPath,
                    true
                )
                canvas.drawPath(segmentPath, this)

                // When wrapAroundDestination is zero or negative, for example -300 at fraction
                // 0.2, getSegment returns false and adds nothing.
                segmentPath.reset()
                pathMeasure?.getSegment(
                    0f,
                    wrapAroundDestination,
                    segmentPath,
                    true
                )
                canvas.drawPath(segmentPath, this)
            }
        }
    }

    /**
     * Invalidates in both branches so the track and segment appear or vanish at once, not only on
     * the next animator tick.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        if (loading) {
            animator.resume()
            invalidate()
        } else {
            animator.pause()
            invalidate()
        }
    }
}
