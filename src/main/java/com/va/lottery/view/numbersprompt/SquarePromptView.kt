/*
 * Gives NumberPromptView one fixed updatePrompt call, passing 1 to its constructor and prompt.
 */
package com.va.lottery.view.numbersprompt

import android.content.Context
import android.util.AttributeSet

class SquarePromptView(context: Context, attrs: AttributeSet?) :
    NumberPromptView(context, attrs, 1) {
    override fun onConfigure() = updatePrompt(0L, 6, 6, 0, null, null, 1)
}
