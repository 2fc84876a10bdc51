/*
 * Number prompt view whose onConfigure passes one fixed argument set, including yellow and black
 * colors, to updatePrompt.
 */
package com.va.lottery.view.numbersprompt

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class BallsPromptView(context: Context, attrs: AttributeSet?) :
	NumberPromptView(context, attrs) {

	override fun onConfigure() {
		updatePrompt(
			0L,
			6,
			5,
			1,
			Color.YELLOW,
			Color.BLACK,
			2,
		)
	}

}
