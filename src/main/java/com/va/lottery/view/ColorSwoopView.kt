/*
 * Inflates the color_swoop layout into itself and keeps four image views from it, which setColor
 * tints together with one color. The reported swoop height is the height of the top image, so it
 * reads zero until layout has measured that view.
 */
package com.va.lottery.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.va.lottery.R

class ColorSwoopView(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val swoopHeight get() = image1.height

    val image1: ImageView
    val image2: ImageView
    val image3: ImageView
    val image4: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.color_swoop, this, true)

        image1 = findViewById(R.id.image_top)
        image2 = findViewById(R.id.image_swipe_right)
        image3 = findViewById(R.id.image_submerged_right)
        image4 = findViewById(R.id.image_submerged_left)
    }

    /**
     * Each image gets its own ColorStateList that holds only this color for every state.
     */
    fun setColor(color: Int) {
        image1.imageTintList = ColorStateList.valueOf(color)
        image2.imageTintList = ColorStateList.valueOf(color)
        image3.imageTintList = ColorStateList.valueOf(color)
        image4.imageTintList = ColorStateList.valueOf(color)
    }
}
