/*
 * Builds a button from an inflated label, icon and progress bar whose background is either a
 * filled rounded rectangle or an outlined ripple in one chosen color. The constructor reads styled
 * attributes, then applyBackground builds the drawable and tints the label, icon and progress bar.
 * The last colors and the outline flag are kept so setIsOutlineButton can rebuild the background.
 * setState switches between enabled, disabled and loading, and a custom loading flag is merged
 * into the drawable state so the filled background keeps its color while loading instead of taking
 * the disabled tint.
 */
package com.va.lottery.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.va.lottery.R
import app.helpers.ViewUtils
import kotlin.math.roundToInt

class LoadingButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val label: TextView
    private val icon: ImageView
    private val progress: ProgressBar
    /**
     * Read by onCreateDrawableState and set only through setState, which then refreshes the
     * drawable state.
     */
    private var loading = false

    private var backgroundColor = 0
    private var textColorOverride: Int? = null
    /**
     * Captured into the filled background's color list when applyBackground runs, so a later
     * setDisabledTint shows only after applyBackground runs again.
     */
    private var disabledTint = 0
    private var outline = false


    init {
        LayoutInflater.from(context).inflate(R.layout.loading_button, this, true)

        label = findViewById(R.id.label)
        icon = findViewById(R.id.icon)
        progress = findViewById(R.id.progress)

        context.obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0).apply {
            setText(getString(6))
            // A resource id of 0 means no icon and hides the icon view.
            setIcon(getResourceId(3, 0).takeUnless { it == 0 })
            label.isAllCaps = getBoolean(2, false)
            outline = getBoolean(1, false)
            // A color of 0 counts as unset. With no background, main_blue is used with a null text
            // color; with no text color, the style's default tint applies.
            val bg = getColor(4, 0)
            val textColor = getColor(7, 0)
            // The tint and the outline flag are both set before applyBackground, because it reads
            // both when it builds the drawable.
            setDisabledTint(getColor(
                0,
                ContextCompat.getColor(context, R.color.disabled_tint)
            ))
            if (bg != 0) {
                applyBackground(bg, textColor.takeUnless { it == 0 })
            } else {
                applyBackground(ContextCompat.getColor(context, R.color.main_blue), null)
            }
            recycle()
        }

        elevation = resources.getDimension(R.dimen.elevation_small)
    }

    fun setText(newText: String?) {
        label.text = newText
    }

    fun getButtonText() = label.text.toString()

    fun setDisabledTint(@ColorInt tint: Int) {
        disabledTint = tint
    }

    fun setState(state: ButtonState) {
        when (state) {
            ButtonState.DISABLED -> {
                isEnabled = false
                loading = false
                label.visibility = View.VISIBLE
                progress.visibility = View.GONE
            }
            ButtonState.ENABLED -> {
                isEnabled = true
                loading = false
                label.visibility = View.VISIBLE
                progress.visibility = View.GONE
            }
            ButtonState.LOADING -> {
                isEnabled = false
                loading = true
                // INVISIBLE keeps the label's layout space while the progress bar shows in its
                // place.
                label.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
            }
        }
        // isEnabled refreshes the drawable state only when it changes, and before loading is set.
        refreshDrawableState()
    }

    fun setIcon(@DrawableRes iconResId: Int?) {
        iconResId?.let {
            icon.apply {
                setImageResource(it)
                visibility = View.VISIBLE
            }
        } ?: run { icon.visibility = View.GONE }
    }

    /**
     * Rebuilds the background from the colors saved by the last applyBackground.
     */
    fun setIsOutlineButton(isOutlineButton: Boolean) {
        outline = isOutlineButton
        applyBackground(backgroundColor, textColorOverride)
    }

    fun applyBackground(@ColorInt bg: Int, @ColorInt textColor: Int? = null) {
        backgroundColor = bg
        textColorOverride = textColor

        if (outline) {
            // Outline style: the RippleBuilder drawable carries the color as a translucent border,
            // and text and icons take bg unless a text color is given.
            background = RippleBuilder.createRipple(context, bg)
            if (textColor != null) {
                applyTint(textColor)
            } else {
                applyTint(bg)
            }
        } else {
            val context = context
            val radius = context.resources.getDimension(R.dimen.rounded_outline_radius)
            // States are matched in order, and a loading button is also disabled, so the loading
            // row must come first. DISABLED matches the second row and shows disabledTint, while
            // LOADING matches the first and keeps bg. Pressed and enabled both use bg.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(R.attr.state_loading),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    bg,
                    disabledTint,
                    bg,
                    bg
                )
            )
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                setColor(colorStateList)
            }
            background = ViewUtils.createRippleDrawable(
                drawable,
                drawable,
                ContextCompat.getColor(context, R.color.mask)
            )
            // Filled style: text and icons default to white on the bg fill.
            if (textColor != null) {
                applyTint(textColor)
            } else {
                applyTint(Color.WHITE)
            }
        }
    }

    fun applyTint(@ColorInt color: Int) {
        label.setTextColor(color)
        icon.imageTintList = ColorStateList.valueOf(color)
        progress.progressTintList = ColorStateList.valueOf(color)
        icon.imageTintList = ColorStateList.valueOf(color)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the single custom loading state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (loading) {
            mergeDrawableStates(drawableState, LOADING_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val LOADING_STATE_SET = intArrayOf(R.attr.state_loading)
    }

    object RippleBuilder {
        /**
         * alpha is the 0–1 opacity applied to color. The default gives 0.4 × 255 = 102, so an
         * opaque color becomes 40% opaque.
         */
        fun createRipple(context: Context, @ColorInt color: Int, alpha: Float = 0.4f) : RippleDrawable {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            val pressedColor = Color.argb((alpha * 255).roundToInt(), red, green, blue)

            val rippleDrawableBackground = run {
                val radius = context.resources.getDimension(R.dimen.rounded_outline_radius)
                val borderWidth = context.resources.getDimensionPixelSize(R.dimen.rounded_outline_border_thickness)

                // The border is stroked in the translucent pressed color. This shape, a
                // black-filled content shape and that same color go to
                // ViewUtils.createRippleDrawable.
                val shape = GradientDrawable().apply {
                    setShape(GradientDrawable.RECTANGLE)
                    setCornerRadius(radius)
                    setStroke(borderWidth, pressedColor)
                }

                val content = GradientDrawable().apply {
                    setShape(GradientDrawable.RECTANGLE)
                    setCornerRadius(radius)
                    setColor(ColorStateList.valueOf(Color.BLACK))
                }

                ViewUtils.createRippleDrawable(shape, content, pressedColor)
            }

            return rippleDrawableBackground
        }
    }
}
