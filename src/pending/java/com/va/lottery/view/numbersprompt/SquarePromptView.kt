package com.va.lottery.view.numbersprompt

import android.content.Context
import android.util.AttributeSet
import com.va.lottery.R
import prompt.PromptView

class SquarePromptView(context: Context, attrs: AttributeSet?) :
    PromptView(context, attrs, R.attr.recyclerViewStyle, 1) {
    override fun setUpLayout() = configureLayout(6, 0, null, null, 1)
}
