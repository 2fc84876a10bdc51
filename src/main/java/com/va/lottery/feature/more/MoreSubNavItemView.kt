package com.va.lottery.feature.more

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

/**
 * MoreItemView, except the label is rendered with a normal font
 */
class MoreSubNavItemView constructor(
    context: Context, attrs: AttributeSet
): MoreItemView(context, attrs) {

    init {
        // Runs after the MoreItemView constructor, so this replaces the label's typeface.
        binding.moreItemText.typeface = Typeface.DEFAULT
    }
}
