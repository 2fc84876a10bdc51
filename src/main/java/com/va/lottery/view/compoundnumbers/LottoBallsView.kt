/*
 * Draws a draw's main numbers as outlined balls and its bonus numbers as filled balls, wrapping
 * onto new rows after a set count per line. update, reached through setDrawInfo or
 * setZenvodexPlay, stores the numbers, line lengths, colours and highlight indices, then
 * invalidates and requests layout. onMeasure sizes the view from the ball count and fixes where
 * the first ball centre sits. onDraw then walks the numbers left to right and calls drawBall for
 * each one. The styling setters only invalidate, so new sizes are measured only on the next layout
 * pass, such as the one update requests.
 */
package com.va.lottery.view.compoundnumbers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import com.va.lottery.R
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import kotlin.math.min
import app.winningnumbers3.DrawInfoUiModel

class LottoBallsView : View {
    private var mainNumbers: List<String>
    private var bonusNumbers: List<String>
    /**
     * Indices into mainNumbers and bonusNumbers of matched balls. When either list is non-empty,
     * every ball is drawn with the highlighted colour scheme.
     */
    private var mainHighlights: List<Int>
    private var bonusHighlights: List<Int>
    /**
     * Balls per row on normal and wide screens; getNumRows treats 0 as a single row.
     */
    private var ballsPerLine: Int = 0
    private var ballsPerLineWide: Int = 0

    private var defaultTextColor: Int
    private var markedTextColor: Int
    private var selectedFillColor: Int
    private var selectedTextColor: Int
    private var bonusColor: Int
    private var highlightedTextColor: Int
    private var highlightedFillColor: Int

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Paint's initial stroke width, restored after each fixed-width or highlighted stroke.
     */
    private val defaultStrokeWidth = paint.strokeWidth
    /**
     * Thicker ring used on matched main balls while any highlight exists.
     */
    private val highlightStrokeWidth = resources.getDimension(R.dimen.big_ball_border)
    /**
     * Centre of the first ball; onMeasure resets both to padding plus radius.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Index into mainNumbers of a main number that is drawn as a filled, bonus-style ball; null
     * means no such ball.
     */
    private var highlightedBall: Int? = null
    private val circleDiameter: Float
        get() = ballRadius * 2

    /**
     * Chosen from the balls_wide_screen boolean resource, so it follows resource qualifiers.
     */
    private val currBallsPerLine: Int
        get() = if (resources.getBoolean(R.bool.balls_wide_screen)) ballsPerLineWide else ballsPerLine

    private var ballRadius = 0f

    private var horizontalSpacing = 0f

    private var verticalSpacing = 0f

    private var textSize = 0f

    private var bonusTextSize = 0f

    private var borderColor = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 5dp top offset until the view has been measured
        startY = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 5
        mainNumbers = emptyList()
        bonusNumbers = emptyList()
        mainHighlights = emptyList()
        bonusHighlights = emptyList()

        defaultTextColor = ContextCompat.getColor(context, R.color.defaultTextColor)
        markedTextColor = ContextCompat.getColor(context, R.color.defaultBallBorder)
        selectedFillColor = Color.WHITE
        selectedTextColor = Color.BLACK
        bonusColor = ContextCompat.getColor(context, R.color.bonusColorPeach)
        highlightedTextColor = Color.BLACK
        highlightedFillColor = Color.WHITE

        val attrTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LottoBallsView, 0, 0)
        ballRadius = attrTypedArray.getDimension(
            R.styleable.LottoBallsView_ballRadius, resources.getDimension(R.dimen.default_ball_radius)
        )
        // The first centre sits one radius in from the left edge, so the leftmost ball is not
        // clipped.
        startX = ballRadius

        horizontalSpacing = attrTypedArray.getDimension(
            R.styleable.LottoBallsView_horizontalSpacing, resources.getDimension(R.dimen.default_horizontal_spacing)
        )
        verticalSpacing = attrTypedArray.getDimension(
            R.styleable.LottoBallsView_verticalSpacing, resources.getDimension(R.dimen.default_vertical_spacing)
        )
        textSize = attrTypedArray.getDimension(
            R.styleable.LottoBallsView_uprightTextSize,
            resources.getDimension(R.dimen.default_text_size)
        )
        bonusTextSize = attrTypedArray.getDimension(
            R.styleable.LottoBallsView_bonusTextSize,
            resources.getDimension(R.dimen.default_bonus_text_size)
        )
        borderColor = attrTypedArray.getColor(
            R.styleable.LottoBallsView_ballBorderColor,
            ContextCompat.getColor(context, R.color.defaultBallBorder)
        )
        attrTypedArray.recycle()
    }

    fun setBallRadius(radius: Float) {
        ballRadius = radius
        startX = radius
        invalidate()
    }

    fun setHorizontalSpacing(spacing: Float) {
        horizontalSpacing = spacing
        invalidate()
    }

    fun setVerticalSpacing(spacing: Float) {
        verticalSpacing = spacing
        invalidate()
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        invalidate()
    }

    fun setBonusTextSize(textSize: Float) {
        bonusTextSize = textSize
        invalidate()
    }

    fun setBorderColor(newBorderColor: Int) {
        borderColor = newBorderColor
        invalidate()
    }

    private fun getNumBalls(): Int = mainNumbers.size + bonusNumbers.size

    /**
     * Ceiling of the ball count divided by balls per line, with bonus balls counted too. For
     * example, 7 balls at 5 per line gives 7 % 5 = 2, so 7 / 5 + 1 = 2 rows; 10 balls give exactly
     * 2.
     */
    private fun getNumRows() = when {
        currBallsPerLine == 0 -> 1
        getNumBalls() % currBallsPerLine == 0 -> getNumBalls() / currBallsPerLine
        else -> getNumBalls() / currBallsPerLine + 1
    }

    /**
     * isBonus selects a filled ball with the bonus text size. isNotBorderedBonus is true when this
     * ball's index is in the matching highlight list. Paint is shared, so each branch sets colour,
     * size and style before it draws.
     */
    private fun drawBall(
        canvas: Canvas,
        x: Float,
        y: Float,
        text: String,
        isBonus: Boolean,
        isNotBorderedBonus: Boolean
    ) {
        paint.strokeWidth = defaultStrokeWidth
        val hasHighlight = hasHighlights()

        // For filled balls, while any highlight exists an unmatched ball uses the highlighted fill
        // and a matched one keeps selectedFillColor.
        if (isBonus) {
            paint.color =
                if (hasHighlight && !isNotBorderedBonus) highlightedFillColor else selectedFillColor
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawCircle(x, y, ballRadius, paint)
        }
        when (isBonus) {
            true -> {
                paint.textSize = bonusTextSize
                paint.color = when {
                    hasHighlight -> if (isNotBorderedBonus) {
                        selectedTextColor
                    } else {
                        highlightedTextColor
                    }
                    else -> selectedTextColor
                }
            }
            else -> {
                paint.textSize = textSize
                // Main ball text uses bonusColor for matched balls and markedTextColor for the
                // rest while highlights exist; with no highlights it uses defaultTextColor.
                paint.color = when {
                    hasHighlight -> if (isNotBorderedBonus) {
                        bonusColor
                    } else {
                        markedTextColor
                    }
                    else -> defaultTextColor
                }
            }
        }
        paint.textAlign = Paint.Align.CENTER
        paint.strokeWidth = 2f
        paint.style = Paint.Style.FILL_AND_STROKE
        // The baseline is moved down a third of the text size so the digits sit about centred on
        // y; with textSize 30 the text is drawn at y + 10.
        canvas.drawText(text, x, if (isBonus) y + bonusTextSize / 3 else y + textSize / 3, paint)

        // Outlines are drawn only on main balls. With no highlights every main ball gets one. With
        // highlights, only matched balls get one, as the thicker bonusColor ring, and unmatched
        // balls show text alone.
        if (!isBonus && (!hasHighlight || isNotBorderedBonus)) {
            paint.style = Paint.Style.STROKE
            val strokeWidth = if (hasHighlight) highlightStrokeWidth else defaultStrokeWidth
            paint.strokeWidth = strokeWidth
            paint.color = if (hasHighlight) bonusColor else borderColor
            canvas.drawCircle(x, y, ballRadius, paint)
            paint.strokeWidth = defaultStrokeWidth
        }
    }

    private fun hasHighlights() = bonusHighlights.isNotEmpty() || mainHighlights.isNotEmpty()

    /**
     * Main numbers are laid out row by row, wrapping when numsOnLine reaches the line length.
     * Bonus balls continue from the running x and y without any further wrapping. For example,
     * with 5 per line, 6 main and 1 bonus: row one holds 5 balls, and row two holds the sixth main
     * ball and then the bonus.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = startX
        var y = startY
        var numsOnLine = 0
        mainNumbers.forEachIndexed { index, text ->
            if (numsOnLine == currBallsPerLine) {
                numsOnLine = 0
                x = startX
                y += verticalSpacing + circleDiameter
            }
            // A main ball whose index equals highlightedBall is drawn as a filled, bonus-style
            // ball.
            val isNotDefaultColor = highlightedBall?.let{ highlightedBall ->
                index == highlightedBall
            } ?: false
            drawBall(canvas, x, y, text, isNotDefaultColor, isNotBorderedBonus = mainHighlights.contains(index))
            x += circleDiameter + horizontalSpacing
            numsOnLine += 1
        }
        // If the main numbers filled their last row exactly, the bonus balls start a fresh row
        // instead of running past the line length.
        if (numsOnLine == currBallsPerLine) {
            y += verticalSpacing + circleDiameter
            x = startX
        }
        bonusNumbers.forEachIndexed { index, text ->
            drawBall(canvas, x, y, text, isBonus = true, isNotBorderedBonus = bonusHighlights.contains(index))
            x += circleDiameter + horizontalSpacing
        }
    }

    /**
     * Width of n balls plus the n-1 gaps between them, truncated to an Int. With radius 10,
     * spacing 4 and 3 balls: 2*4 + 3*20 = 68.
     */
    private fun getNeededHorizontalSpace(numBalls: Int): Int {
        val numSpaces = (numBalls - 1) * horizontalSpacing
        val numBallLengths = numBalls * circleDiameter
        return (numSpaces + numBallLengths).toInt()
    }

    /**
     * Same formula applied vertically; onMeasure passes a row count here. With 2 rows, diameter 20
     * and spacing 6: 6 + 40 = 46.
     */
    private fun getNeededVerticalSpace(numBalls: Int): Int {
        val ballHeights = numBalls * circleDiameter
        return (verticalSpacing * (numBalls - 1) + ballHeights).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var requestedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        var requestedHeight = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        // Width covers one full row, which holds the lesser of the ball count and the balls per
        // line.
        val numBalls = min(getNumBalls(), currBallsPerLine)
        val neededWidth = getNeededHorizontalSpace(numBalls)
        // A single row needs one diameter plus 2 px.
        var neededHeight = (circleDiameter + 2).toInt()

        if (getNumRows() > 1) {
            neededHeight = getNeededVerticalSpace(getNumRows())
        }

        when (wMode) {
            MeasureSpec.UNSPECIFIED -> {
                // No limit, take the width the balls need.
                requestedWidth = neededWidth
            }
            MeasureSpec.EXACTLY -> {
                // Must be exactly this wide.
                requestedWidth -= paddingStart + paddingEnd
            }
            else -> {
                // Can't be any wider than requestedWidth
                requestedWidth = min(requestedWidth - paddingStart - paddingEnd, neededWidth)
            }
        }

        when (hMode) {
            MeasureSpec.UNSPECIFIED -> {
                // No limit, take the height the balls need.
                requestedHeight = neededHeight
            }
            MeasureSpec.EXACTLY -> {
                // Must be exactly this high.
                requestedHeight -= paddingTop + paddingBottom
            }
            else -> {
                // Can't be any higher than requestedHeight
                requestedHeight = min(requestedHeight - paddingTop - paddingBottom, neededHeight)
            }
        }

        // The mode handling leaves room for padding, so adding it here keeps the result within the
        // parent's limit.
        val w = paddingEnd + paddingStart + requestedWidth
        val h = paddingTop + paddingBottom + requestedHeight

        // The first ball centre sits one radius inside the padding. onDraw reads startX and
        // startY, so a measure pass must come before drawing.
        startX = paddingStart + ballRadius
        startY = paddingTop + ballRadius

        setMeasuredDimension(w, h)
    }

    /**
     * Passes the whole draw model to update, including the highlight indices and their colours.
     */
    fun setDrawInfo(drawInfo: DrawInfoUiModel) {
        this.update(
            mainNumbers = drawInfo.primaryNumbers,
            bonusNumbers = drawInfo.bonusNumber,
            ballsPerLine = drawInfo.ballsPerLine,
            ballsPerLineWide = drawInfo.ballsPerLineTablet,
            selectedFillColor = drawInfo.bonusNumberColor,
            selectedTextColor = drawInfo.bonusNumberTextColor,
            highlightedBall = drawInfo.bonusNumberIndex,
            mainHighlights = drawInfo.matchedNumberIndices,
            bonusHighlights = drawInfo.matchedBonusNumberIndices,
            highlightedFillColor = drawInfo.nonMatchedBonusNumberBackgroundColor,
            highlightedTextColor = drawInfo.nonMatchedBonusNumberTextColor
        )
    }

    /**
     * Zenvodex plays carry no highlights. A null bonus string gives no bonus balls, and the
     * highlight colours keep their current values through update's defaults.
     */
    fun setZenvodexPlay(primaryNumbers: List<String>, bonusNumber: String?, brand: DrawGameBrandUiModel) {
        this.update(
            mainNumbers = primaryNumbers,
            bonusNumbers = bonusNumber?.let { listOf(it) } ?: emptyList(),
            ballsPerLine = brand.ballsPerLine,
            ballsPerLineWide = brand.ballsPerLineTablet,
            selectedFillColor = brand.bonusNumberColor,
            selectedTextColor = brand.bonusNumberTextColor
        )
    }

    /**
     * Sets every drawing input in one call. The three colours whose defaults come from resources
     * reset to those resources when omitted, while the two highlight colours keep their current
     * values. requestLayout follows invalidate because a new ball count can change both width and
     * height.
     */
    fun update(
        mainNumbers: List<String>,
        bonusNumbers: List<String>,
        ballsPerLine: Int,
        ballsPerLineWide: Int,
        selectedFillColor: Int,
        selectedTextColor: Int,
        highlightedBall: Int? = null,
        mainHighlights: List<Int> = emptyList(),
        bonusHighlights: List<Int> = emptyList(),
        defaultTextColor: Int = ContextCompat.getColor(context, R.color.defaultTextColor),
        bonusColor: Int = ContextCompat.getColor(context, R.color.bonusColorPeach),
        markedTextColor: Int = ContextCompat.getColor(context, R.color.defaultBallBorder),
        highlightedTextColor: Int = this.highlightedTextColor,
        highlightedFillColor: Int = this.highlightedFillColor
    ) {
        this.mainNumbers = mainNumbers
        this.bonusNumbers = bonusNumbers
        this.ballsPerLine = ballsPerLine
        this.ballsPerLineWide = ballsPerLineWide
        this.selectedFillColor = selectedFillColor
        this.selectedTextColor = selectedTextColor
        this.highlightedBall = highlightedBall
        this.mainHighlights = mainHighlights
        this.bonusHighlights = bonusHighlights
        this.defaultTextColor = defaultTextColor
        this.bonusColor = bonusColor
        this.markedTextColor = markedTextColor
        this.highlightedTextColor = highlightedTextColor
        this.highlightedFillColor = highlightedFillColor
        invalidate()
        requestLayout()
    }
}
